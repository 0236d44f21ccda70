/*
 * Decides once, when the class loads, how an app bar's outline is set: from API 21 on, the bar's
 * bounds become its outline, and on older platforms nothing is done. setOutline hands each bar to
 * that one shared strategy. getProvider asks one shared factory for a new wrapper on each call.
 */
package app.ui;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.view.ViewOutlineProvider;

public final class AppBarOutlines {
    private static OutlineStrategy strategy;
    private static CompatFactoryProvider provider;
    
    static {
        provider = new CompatFactoryProvider();
        // View outlines only exist from API 21 on
        if (Build.VERSION.SDK_INT >= 21) {
            strategy = new BoundsOutlineStrategy((byte) 0);
        } else {
            strategy = new NoOpOutlineStrategy((byte) 0);
        }
    }
    
    AppBarOutlines() {
    }
    
    public static void setOutline(AppBarLayout appbar) {
        strategy.setOutline(appbar);
    }
    
    public static CompatWrapper getProvider() {
        return provider.create();
    }
    
    static final class BoundsOutlineStrategy implements OutlineStrategy {
        private BoundsOutlineStrategy() {
        }
        
        /**
         * The byte argument is ignored; it only gives the outer class a non-private constructor to
         * call.
         */
        BoundsOutlineStrategy(byte unused) {
            this();
        }
        
        @Override
        public final void setOutline(AppBarLayout appbar) {
            // The outline then matches the bar's rectangle, which the platform uses for elevation
            // shadows.
            appbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }
    
    static final class NoOpOutlineStrategy implements OutlineStrategy {
        private NoOpOutlineStrategy() {
        }
        
        NoOpOutlineStrategy(byte unused) {
            this();
        }
        
        @Override
        public final void setOutline(AppBarLayout appbar) {
        }
    }
    
    interface OutlineStrategy {
        void setOutline(AppBarLayout appBarLayout);
    }
}
