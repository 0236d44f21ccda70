/*
 * Stores the map returned by the loader on the award fragment, then signals the fragment's handler
 * with message 4003; errors and failures are ignored.
 */
package app.ui;

import java.util.HashMap;

final class MapResultCallback
    implements AdvLoader.MapResultCallback
{

    private AwardFragment store;

    MapResultCallback(AwardFragment awardfragment)
    {
        store = awardfragment;
    }

    @Override
    public final void onError(String s)
    {
    }

    @Override
    public final void onFailure(String s, String s1)
    {
    }

    @Override
    public final void onResult(HashMap<String, String> hashmap)
    {
        store.awards = hashmap;
        store.awardCallback.sendEmptyMessage(4003);
    }
}
