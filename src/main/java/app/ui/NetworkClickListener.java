/*
 * Click handler for a product list row. It opens the product detail page through the adapter,
 * using the url held by its NetworkLess item.
 */
package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.lesscode.NetworkLess;

final class NetworkClickListener implements View.OnClickListener {

        private ProductListAdapter owner;

        private NetworkLess network;

        NetworkClickListener(ProductListAdapter productListAdapter, NetworkLess network) {
            owner = productListAdapter;
            this.network = network;
        }

        @Override
        public final void onClick(View view) {
            // The url is read when the click happens, not when the listener is built.
            ProductListAdapter.openProductDetail(owner, network.url);
        }

    }
