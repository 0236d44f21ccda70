/*
 * Presents a MenuController's visible items as a ListView-backed list, hiding the item whose
 * action view is expanded. MenuAdapter maps list positions to menu items, and onItemClick sends
 * the chosen item back to the menu. onSubMenuSelected builds a second presenter for the sub-menu
 * and fills an alert dialog's controller with that presenter's adapter, header and listeners, then
 * shows it. The menu must be set through initForMenu before an adapter is created or used, because
 * every adapter call reads it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.appcompat.R;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ListMenuPresenter
  implements MenuModel, AdapterView.OnItemClickListener
{
  /**
   * Created on demand, as onSubMenuSelected does for the sub-menu's presenter.
   */
  public MenuAdapter adapter;
  /**
   * Set by initForMenu; MenuAdapter calls refreshItems on it and reads its visible items on each
   * lookup.
   */
  MenuController                   menu;
  public MenuModel.MenuCallback                            callback;
  /**
   * Row layout inflated by getView; it must produce a MenuView.ItemView.
   */
  int                layoutRes;
  private Context            context;
  public ThemedListView       listView;
  public LayoutInflater       inflater;
  private int                                             themeRes;

  public ListMenuPresenter(Context context, int layoutRes)
  {
    this(layoutRes);
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  private ListMenuPresenter(int layoutRes)
  {
    this.layoutRes = layoutRes;
    this.themeRes = 0;
  }

  /**
   * A context replaces the stored one only if this presenter already had one, and the inflater is
   * created only when missing. The adapter is refreshed so a new menu's items show.
   */
  @Override
  public final void initForMenu(Context context, MenuController menu)
  {
    if (this.context != null)
    {
      this.context = context;
      if (this.inflater == null)
        this.inflater = LayoutInflater.from(this.context);
    }

    this.menu = menu;

    if (adapter != null)
    	adapter.notifyDataSetChanged();
  }

  @Override
  public final void updateMenuView(boolean cleared)
  {
    if (adapter != null)
    	adapter.notifyDataSetChanged();
  }

  // shows the sub-menu's items as a list in a dialog
  @Override
  public final boolean onSubMenuSelected(SubMenuBuilder subMenu)
  {
    // Returning false with nothing shown lets the caller handle a sub-menu that has no visible
    // items.
    if (!subMenu.hasVisibleItems())
      return false;

    MenuPopupHelper2 popupHelper = new MenuPopupHelper2(subMenu);
    
    
    MenuController menuBuilder = popupHelper.menu;
    
    AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(menuBuilder.context);
    
    
    // The sub-menu presenter gets the dialog's context and the list-item layout, and reports back
    // to popupHelper.
    popupHelper.presenter = new ListMenuPresenter(builder.params.context, R.layout.abc_list_menu_item_layout);
    
    
    popupHelper.presenter.callback = popupHelper;
    
    menuBuilder = popupHelper.menu;

    // The presenter is registered with the sub-menu by weak reference and given the menu before
    // its adapter is made at the next step, because the MenuAdapter constructor reads the menu's
    // expanded item.
    menuBuilder.presenters.add(new WeakReference(popupHelper.presenter));
    popupHelper.presenter.initForMenu(menuBuilder.context, menuBuilder);
    menuBuilder.preventDispatch = true;
    
    
    ListMenuPresenter menuPresenter = popupHelper.presenter;
    if (menuPresenter.adapter == null)
      menuPresenter.adapter = menuPresenter.new MenuAdapter();
    
    builder.params.adapter = menuPresenter.adapter;
    builder.params.onClickListener = popupHelper;

    // A custom header view, when the sub-menu has one, is used instead of its icon and title.
    View headerView = menuBuilder.customView;
    
    if (headerView != null)
    {
      builder.params.customView = headerView;
    }
    else
    {
      Drawable icon = menuBuilder.icon;
      builder.params.icon = icon;
      
      CharSequence title = menuBuilder.title;
      builder.params.title = title;
    }

    builder.params.onKeyListener = popupHelper;

    // The dialog's controller is filled directly from builder.params below, in place of a builder
    // create step.
    AlertDialogBuilder dialog = new AlertDialogBuilder(builder.params.context, builder.theme);
    

    CardNumberMasker controller = AlertDialogBuilder.createController(dialog);

    
    if (builder.params.customView != null)
    {

      controller.customView = builder.params.customView;
      
    }
    else
    {

      if (builder.params.title != null)
      {

        CharSequence title = builder.params.title;
        controller.title = title;

        if (controller.titleView != null)
          controller.titleView.setText(title);
      }

      if (builder.params.icon != null)
      {

        Drawable icon = builder.params.icon;
        controller.icon = icon;

        controller.iconId = 0;

        if (controller.iconView != null)
          if (icon != null)
          {
            controller.iconView.setVisibility(0);
            controller.iconView.setImageDrawable(icon);
          }
          else
          {
            controller.iconView.setVisibility(8);
          }
      }
    }

    if (builder.params.adapter != null)
    {
      // The list view comes from the controller's list layout. Since the sub-menu adapter was set
      // above, it is the adapter used, and clicks reach popupHelper through
      // DialogItemClickListener.
      ListView itemListView = (ListView)builder.params.inflater.inflate(controller.listLayout, null);

      int listItemLayout = controller.listItemLayout;
      ListAdapter listAdapter;

      if (builder.params.adapter != null)
        listAdapter = builder.params.adapter;
      else
        listAdapter = new CardNumberMasker.ListAdapter(builder.params.context, listItemLayout);

      controller.listAdapter = listAdapter;

      controller.checkedItem = builder.params.checkedItem;

      if (builder.params.onClickListener != null)
      {
        itemListView.setOnItemClickListener(new DialogItemClickListener(builder.params, controller));
      }

      controller.listView = itemListView;
    }

    dialog.setCancelable(builder.params.cancelable);
    
    if (builder.params.cancelable)
    {
      dialog.setCanceledOnTouchOutside(true);
    }
    
    // The dismiss listener cleared here is replaced by popupHelper once the dialog is stored on
    // it.
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(null);
    
    if (builder.params.onKeyListener != null)
    {
      dialog.setOnKeyListener(builder.params.onKeyListener);
    }
    
    popupHelper.dialog = dialog;
    popupHelper.dialog.setOnDismissListener(popupHelper);

    
    // The window attributes are changed before show() is called.
    WindowManager.LayoutParams layoutParams = popupHelper.dialog.getWindow().getAttributes();
    layoutParams.type = 1003;
    
    
    layoutParams.flags |= 131072;
    
    popupHelper.dialog.show();

    // The presenter's own callback hears of the sub-menu only after its dialog is showing.
    if (this.callback != null)
      this.callback.onOpenSubMenu(subMenu);
    return true;
  }

  /**
   * This presenter lists every item itself: it flags no action items, expands no action views and
   * reports id 0.
   */
  @Override
  public final boolean flagActionItems()
  {
    return false;
  }

  @Override
  public final boolean expandItemActionView(ActionProviderHolder item)
  {
    return false;
  }

  @Override
  public final boolean collapseItemActionView(ActionProviderHolder item)
  {
    return false;
  }

  @Override
  public final int getId()
  {
    return 0;
  }

  @Override
  public final Parcelable onSaveInstanceState()
  {
    // With no list view, no state is saved; otherwise the list's view hierarchy state is kept
    // under "android:menu:list".
    if (this.listView == null)
      return null;
    Bundle bundle = new Bundle();

    SparseArray<Parcelable> states = new SparseArray<>();

    if (this.listView != null)
      this.listView.saveHierarchyState(states);

    bundle.putSparseParcelableArray("android:menu:list", states);
    return bundle;
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state)
  {
    // Expects the Bundle built by onSaveInstanceState; saved entries are restored into listView,
    // which must then exist.
    SparseArray<Parcelable> states = ((Bundle)state)
      .getSparseParcelableArray("android:menu:list");
    
    
    if (states != null)
      this.listView.restoreHierarchyState(states);
  }

  @Override
  public final void onCloseMenu(MenuController menu, boolean allMenusAreClosing)
  {
    if (this.callback != null)
      this.callback.onMenuClosed(menu, allMenusAreClosing);
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The position goes through getItemAt, so the skipped expanded item is allowed for before the
    // menu performs the action with flags 0.
    ActionProviderHolder item = adapter.getItemAt(position);
    
    this.menu.performItemAction(item, this, 0);
  }

  /**
   * Exposes the menu's visible items except the expanded one, whose index is cached in
   * expandedIndex.
   */
  public final class MenuAdapter extends BaseAdapter
  {
    /**
     * -1 means no visible item is expanded, so positions map one to one.
     */
    private int expandedIndex = -1;

    public MenuAdapter()
    {
      findExpandedIndex();
    }
    
    @Override
    public final Object getItem(int position)
    {
      return getItemAt(position);
    }

    /**
     * With 5 visible items and one expanded, the list shows 4; with none expanded it shows all 5.
     */
    @Override
    public final int getCount()
    {
      MenuController menuBuilder = ListMenuPresenter.this.menu;
      menuBuilder.refreshItems();
      int i = menuBuilder.visibleItems.size() - 0;
      
      
      if (this.expandedIndex < 0)
        return i;
      
      
      return i - 1;
    }

    /**
     * With expandedIndex 2, positions 0 and 1 map to items 0 and 1, and position 2 maps to item 3.
     */
    public final ActionProviderHolder getItemAt(int position)
    {
      MenuController menuBuilder = ListMenuPresenter.this.menu;
      menuBuilder.refreshItems();

      position += 0;
      // the expanded item is not listed, so later positions shift by one
      if ((this.expandedIndex >= 0) && (position >= this.expandedIndex))
        position++;
      return menuBuilder.visibleItems.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
      // The id is just the list position, so it changes when items move.
      return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
      // Recycled rows are rebound rather than inflated again; each row must be a MenuView.ItemView
      // or the cast fails.
      if (convertView == null)
        convertView = ListMenuPresenter.this.inflater.inflate(ListMenuPresenter.this.layoutRes, parent, false);
      
      
      ((MenuView.ItemView)convertView).bind(getItemAt(position));
      
      return convertView;
    }

    /**
     * Matches by reference among visible items; an expanded item that is not visible leaves the
     * index at -1.
     */
    private void findExpandedIndex()
    {
      ActionProviderHolder expandedItem = ListMenuPresenter.this.menu.expandedItem;
      
      if (expandedItem != null)
      {
        MenuController menuBuilder = ListMenuPresenter.this.menu;
        menuBuilder.refreshItems();
        ArrayList<ActionProviderHolder> items = menuBuilder.visibleItems;
        int i = items.size();
        
        for (int j = 0; j < i; j++)
        {
          if ((ActionProviderHolder)items.get(j) == expandedItem)
          {
            this.expandedIndex = j;
            return;
          }
        }
      }

      this.expandedIndex = -1;
    }

    /**
     * The index is recomputed before observers are told, so counts and positions agree with the
     * refreshed menu.
     */
    @Override
    public final void notifyDataSetChanged()
    {
      findExpandedIndex();
      super.notifyDataSetChanged();
    }
  }
}
