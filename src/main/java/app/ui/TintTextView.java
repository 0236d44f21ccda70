/*
 * A TextView that supports background tint lists and modes through BackgroundTintHelper, while
 * TextViewHelper tints compound drawables and reads the all-caps setting from text appearances.
 * Each setter and getter forwards to a helper, and each change in drawable state reapplies both
 * tints.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.TintableBackgroundView;
import android.util.AttributeSet;
import android.widget.TextView;

public class TintTextView extends TextView implements
		TintableBackgroundView {
	private TintProvider tintManager;
	private BackgroundTintHelper backgroundHelper;
	private TextViewHelper textHelper;

	public TintTextView(Context context) {
		this(context, null);
	}

	public TintTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public TintTextView(Context context, AttributeSet attrs, int defStyle) {
		// The context is wrapped with ResourceContext before the view is built, and both helpers
		// read the same attributes and default style.
		super(ResourceContext.wrap(context), attrs, defStyle);
		this.tintManager = TintProvider.obtain();
		this.backgroundHelper = new BackgroundTintHelper(this, this.tintManager);
		this.backgroundHelper.loadFromAttributes(attrs, defStyle);
		this.textHelper = TextViewHelper.create(this);
		this.textHelper.loadFromAttributes(attrs, defStyle);
		// Compound drawable tints are applied once here because the helpers exist only after the
		// superclass constructor has returned.
		this.textHelper.applyCompoundDrawablesTints();
	}

	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
		// The TextView constructor can set a background before this class's fields are assigned,
		// so the helpers may still be null here and the null checks skip them.
		if (this.backgroundHelper != null) {
			this.backgroundHelper.onSetBackgroundResource(resid);
		}
	}

	@Override
	public void setBackgroundDrawable(Drawable paramDrawable) {
		super.setBackgroundDrawable(paramDrawable);
		if (this.backgroundHelper != null) {
			this.backgroundHelper.onSetBackgroundDrawable(paramDrawable);
		}
	}

	@Override
	public void setSupportBackgroundTintList(ColorStateList paramColorStateList) {
		if (this.backgroundHelper != null) {
			this.backgroundHelper.setInternalBackgroundTint(paramColorStateList);
		}
	}

	@Override
	public ColorStateList getSupportBackgroundTintList() {
		// Without the helper no tint has been set, so null is returned.
		if (this.backgroundHelper != null) {
			return this.backgroundHelper.getSupportBackgroundTintList();
		}
		return null;
	}

	@Override
	public void setSupportBackgroundTintMode(PorterDuff.Mode paramMode) {
		if (this.backgroundHelper != null) {
			this.backgroundHelper.setSupportBackgroundTintMode(paramMode);
		}
	}

	@Override
	public PorterDuff.Mode getSupportBackgroundTintMode() {
		if (this.backgroundHelper != null) {
			return this.backgroundHelper.getSupportBackgroundTintMode();
		}
		return null;
	}

	@Override
	public void setTextAppearance(Context context, int resid) {
		super.setTextAppearance(context, resid);
		if (this.textHelper != null) {
			// The all-caps setting from the style resource is loaded after super has applied the
			// rest of the appearance.
			this.textHelper.loadAllCapsFromStyle(context, resid);
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Tints are reapplied on each drawable state change so state-dependent colors follow the
		// view's current state.
		if (this.backgroundHelper != null) {
			this.backgroundHelper.applySupportBackgroundTint();
		}
		if (this.textHelper != null) {
			this.textHelper.applyCompoundDrawablesTints();
		}
	}
}
