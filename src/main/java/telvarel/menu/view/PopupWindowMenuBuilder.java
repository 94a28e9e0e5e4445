/*
 * Shows a full-width popup of tabbed menus. The constructor filters the tabs, sizes the window and
 * inflates its layout, then builds the tabs 100 ms later: a ViewPager with one RecyclerView list
 * per tab. Clicks in those lists come back through the listener methods here, which run the item's
 * action on the host and then close the popup. The action targets the view passed to
 * showAsDropDown, or the clicked view if that one is gone. The selected tab's title is saved in
 * the default shared preferences, so a later popup can reopen on that tab.
 */
package telvarel.menu.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import casio.ads.InterstitialAdHost;
import casio.calculator.fragment.CalculatorFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.menu.builder.MenuBuilderListener;
import casio.calculator.keyboard.menu.builder.model.MenuItem;
import casio.calculator.keyboard.menu.builder.model.MenuTab;
import casio.calculator.keyboard.menu.builder.view.MenuItemAdapter;
import casio.calculator.keyboard.menu.builder.view.MenuView;
import casio.core.evaluator.interfaces.CallbackPair;
import casio.dialogs.AdDialog;
import casio.firebase.remoteconfig.RemoteConfigKeys;
import casio.firebase.remoteconfig.RemoteConfigManager;
import casio.firebase.remoteconfig.RemoteConfigValues;
import casio.ui.theme.ThemeInflater;

import com.soltavik.common.dialog.AutoCloseablePopupWindow;
import com.soltavik.common.purchase.PurchaseHost;
import com.soltavik.common.utils.DimensionUtils;
import com.soltavik.common.utils.ExceptionLogger;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import menufilter.MenuTabFilter;

public class PopupWindowMenuBuilder extends AutoCloseablePopupWindow implements MenuBuilderListener {

    /**
     * Preference key that holds the title, not the index, of the last selected page. A restore
     * matches by title, so a tab that was renamed or filtered out leaves the pager on its first
     * page.
     */
    private static final String KEY_LAST_SELECTED_PAGE_INDEX = "TabMenuFragment.KEY_LAST_SELECTED_PAGE_INDEX";

    /**
     * initial index.
     * If this value is less than zero, automatic determination of which item to select is preferred.
     */
    private final int initialTab;
    /**
     * Host that runs the menu actions and supplies the calculator fragment for premium clicks.
     */
    private KeyboardHost pusher;
    private List<MenuTab> items;
    private boolean restoreLastTab;
    /**
     * Stays null until setupTabs runs, so onItemHovered must check it.
     */
    private MenuView menuView;
    /**
     * Held weakly so the popup does not keep the anchor alive; null until showAsDropDown is
     * called.
     */
    private WeakReference<View> anchorRef;


    public PopupWindowMenuBuilder(AppCompatActivity context, KeyboardHost fragment,
                                  List<MenuTab> tabs, boolean restoreLastTab,
                                  int initialTab) {
        super(context);
        this.pusher = fragment;
        // Tabs are filtered by the app's package name once, here; the adapter and all page titles
        // read this filtered list.
        this.items = new MenuTabFilter<>(context.getPackageName(), tabs).apply();
        this.restoreLastTab = restoreLastTab;
        this.initialTab = initialTab;

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Height is the smaller of the screen height minus 100 dp and 500 dp. For example, a 560
        // dp tall screen gives min(460, 500) = 460 dp.
        setHeight(Math.min(context.getResources().getDisplayMetrics().heightPixels - DimensionUtils.dpToPx(context, 100.0F),
                DimensionUtils.dpToPx(context, 500.0F)));
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);
        final View content = inflateContent(context);
        setContentView(content);

        //lazy load tabs
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupTabs(content);
            }
        }, 100);
    }

    private View inflateContent(Context context) {
        return ThemeInflater.getInflater(context)
                .inflate(R.layout.view_popup_menu, null, false);
    }

    private void setupTabs(View container) {
        ViewFlipper viewFlipper = container.findViewById(R.id.view_flipper);
        viewFlipper.setDisplayedChild(0);

        menuView = new MenuView(getContext());
        menuView.bindView(container);

        ViewPager viewPager = (ViewPager) container.findViewById(R.id.pager);
        PageAdapter adapter = new PageAdapter(getContext(), items);
        // The listener must be set before setAdapter, because each page copies it into its
        // MenuItemAdapter when the page is instantiated.
        adapter.setListener(this);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = container.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        // The initial index.
        if (initialTab >= 0 && initialTab < adapter.getCount()) {
            viewPager.setCurrentItem(initialTab);
        } else if (restoreLastTab) {
            // restore last tab
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String lastSelected = defaultSharedPreferences
                    .getString(KEY_LAST_SELECTED_PAGE_INDEX, "");
            //find last position
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence pageTitle = adapter.getPageTitle(i);
                if (pageTitle != null && pageTitle.equals(lastSelected)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
        // Added after the initial selection, so the setCurrentItem calls above are not saved
        // again; only later page changes are persisted.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CharSequence pageTitle;
                pageTitle = adapter.getPageTitle(position);
                if (pageTitle != null) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                    defaultSharedPreferences.edit()
                            .putString(KEY_LAST_SELECTED_PAGE_INDEX, pageTitle.toString())
                            .apply();
                }
            }
        });
    }

    @Override
    public void onMenuItemClicked(MenuItem item, View sourceView) {
        // prefer the anchor view, fall back to the clicked view
        try {
            // Falls back to the clicked view when the popup was not shown through showAsDropDown
            // or the anchor has been garbage collected.
            View anchorView = anchorRef != null ? anchorRef.get() : null;
            if (anchorView == null) {
                anchorView = sourceView;
            }
            // Exceptions from the action are logged and swallowed, so dismiss below still runs.
            pusher.performMenuAction(anchorView, item.getAction());
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        dismiss();
    }

    @Override
    public void onMenuItemActionClicked(MenuItem item, View sourceView) {
        // An item without a secondary action does nothing except close the popup.
        CallbackPair<Boolean, KeyboardHost> actionPerform = item.getSecondaryAction();
        if (actionPerform != null) {
            try {
                View anchorView = anchorRef != null ? anchorRef.get() : null;
                if (anchorView == null) {
                    anchorView = sourceView;
                }
                pusher.performMenuAction(anchorView, actionPerform);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }
        dismiss();
    }

    @Override
    public void onItemHovered(MenuItem item, View sourceView) {
        if (menuView != null) {
            menuView.showDetails(item);
        }
    }

    @Override
    public void onPremiumItemClicked(MenuItem item) {
        // A remote flag chooses between the ad dialog and the purchase screen. A missing config
        // leaves the flag false, so the purchase screen is used if the activity supports it.
        RemoteConfigValues remoteConfig = RemoteConfigManager.getConfig();
        boolean premium = false;
        if (remoteConfig != null) {
            premium = remoteConfig.getBoolean(RemoteConfigKeys.SHOW_AD_DIALOG.get());
        }
        // Without a calculator fragment nothing happens, and unlike item clicks the popup stays
        // open.
        CalculatorFragment calculatorFragment = pusher.getCalculatorFragment();
        if (calculatorFragment != null) {
            AppCompatActivity activity = calculatorFragment.getActivity();
            if (premium && activity instanceof InterstitialAdHost) {
                new AdDialog((InterstitialAdHost) activity).show();
            } else if (activity instanceof PurchaseHost) {
                ((PurchaseHost) activity).showPurchaseScreen();
            }
        }
    }

    /**
     * @param anchor the view on which to pin the popup window
     */
    @Override
    public void showAsDropDown(View anchor) {
        // The anchor is stored before showing, so click handlers can aim actions at it.
        anchorRef = new WeakReference<>(anchor);
        super.showAsDropDown(anchor);
    }

    /**
     * Supplies one page per filtered tab. Each page is built when the pager requests it and
     * removed when the pager discards it.
     */
    private static class PageAdapter extends PagerAdapter {
        private final Context context;
        private final List<MenuTab> items;
        private MenuBuilderListener listener;

        PageAdapter(Context context, List<MenuTab> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title serves both as the tab label and as the value persisted for restoring
            // the last tab.
            return items.get(position).getTitle();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiation inflates a fresh list and reads the listener current at that
            // moment.
            MenuTab tab = items.get(position);

            View rootView = ThemeInflater.getInflater(context)
                    .inflate(R.layout.item_scroll_menu, container, false);
            RecyclerView recyclerView = rootView.findViewById(R.id.scroll_view);
            ViewCompat.H0(recyclerView, true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Orientation 1 is DividerItemDecoration.VERTICAL, drawing dividers between rows of
            // the vertical list.
            recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
            MenuItemAdapter adapter = new MenuItemAdapter(context, tab);
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
            // The page's root view doubles as the pager's key object; isViewFromObject compares by
            // identity and destroyItem removes that same view.
            container.addView(rootView);
            return rootView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        public void setListener(MenuBuilderListener listener) {
            this.listener = listener;
        }
    }
}
