package app.ui;

import android.graphics.Rect;

/**
 * 处理系统窗口各边框的区域
 */
public interface InsetsProvider {

	/**
	 * The listener receives the insets each time the system window insets are applied.
	 */
	void setOnFitSystemWindowsListener(InsetsListener listener);

	/**
	 * Listener that handles insets
	 */
	public interface InsetsListener {

		/**
		 * 处理Insets
		 * 
		 * @param insets
		 *            区域信息
		 */
		void onFitSystemWindows(Rect insets);
	}
}
