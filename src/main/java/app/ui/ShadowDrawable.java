package app.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A {@link DrawableWrapper} that draws shadow around a rounded rectangle. The space needed by the
 * shadow is reported as padding.
 */
final class ShadowDrawable extends DrawableWrapper {

  /**
   * Cosine value for 45 degree
   */
  private static double SHADOW_ANGLE_COS = Math.cos(Math.toRadians(45.0));

  /**
   * Returns the value scaled by 1.5, the same factor used for the top and bottom shadow insets;
   * for example, 4 gives 6.
   */
  public static float toCornerOffset(float paramFloat) {
    return 1.5F * paramFloat;
  }

  // Radial gradient paint for the corners
  final Paint cornerPaint;

  // Linear gradient paint for the edges
  final Paint edgePaint;

  // Whether the padding also covers the rounded corners
  boolean addPaddingForCorners;

  // The color attributes
  private final int endColor;

  // The bounds of the wrapped drawable inside the shadow
  final RectF bounds;

  // Whether bounds, path and shaders must be rebuilt before drawing
  private boolean dirty;

  // Reused path of a single shadow corner
  private Path path;

  // The color attributes
  private final int startColor;

  // The color attributes
  private final int midColor;

  // Radius of the rounded corner of overall rectangle
  private float cornerRadius;

  // Maximum shadow size, rounded down to an even number
  private float maxShadowSize;

  // True once the shadow size has been clamped to the maximum
  private boolean warnedOverflow;

  // Requested shadow size, rounded down to an even number
  float shadowSize;

  // Maximum shadow size used for the padding and the inner bounds
  float shadowHeight;

  // Rotation that is set by client
  float rotation;

  // Width of the shadow ring around a corner
  private float shadowOffset;

  public ShadowDrawable(Resources resources, Drawable background, float cornerRadius, float
          shadowSize, float maxShadowSize) {
    super(background);

    // Shadow gradient colors
    startColor = resources.getColor(android.support.design.R.color.design_fab_shadow_start_color);

    midColor = resources.getColor(android.support.design.R.color.design_fab_shadow_mid_color);

    endColor = resources.getColor(android.support.design.R.color.design_fab_shadow_end_color);

    // Default to add padding to compensate corner size
    addPaddingForCorners = true;

    // Initialize internal things
    this.dirty = true;
    this.warnedOverflow = false;
    // Flag value 5 is Paint.ANTI_ALIAS_FLAG (1) combined with Paint.DITHER_FLAG (4).
    this.cornerPaint = new Paint(5);
    this.cornerPaint.setStyle(Paint.Style.FILL);

    // The corner radius is kept in whole pixels so the corner path and the insets line up on pixel
    // boundaries.
    this.cornerRadius = Math.round(cornerRadius);
    this.bounds = new RectF();
    // The edge paint copies the corner paint's style and flags; anti-aliasing is then turned off
    // for the straight edges only.
    this.edgePaint = new Paint(cornerPaint);
    this.edgePaint.setAntiAlias(false);

    // Force the dimension condition into correct states
    setShadowSize(shadowSize, maxShadowSize);
  }

  public static float identity(float paramFloat) {
    // Identity function
    return paramFloat;
  }

  @Override
  public final int getOpacity() {

    // The shadow is partly transparent
    return PixelFormat.TRANSLUCENT;

  }

  @Override
  public final void setAlpha(int paramInt) {

    // Alpha is also passed to both shadow paints below, so the shadow fades together with the
    // content.
    super.setAlpha(paramInt);

    // Transfer exactly the same behavior to other painter
    cornerPaint.setAlpha(paramInt);
    edgePaint.setAlpha(paramInt);

  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    // Only marks the shadow as stale; bounds, path and shaders are rebuilt lazily on the next
    // draw.
    this.dirty = true;
  }

  /**
   * Rejects negative sizes, then rounds each size to the nearest integer and drops an odd result
   * by one, for example 5.4 to 4 and 7.6 to 8. The shadow size is clamped to the maximum, and
   * nothing is invalidated when both values are unchanged.
   */
  final void setShadowSize(float shadowSize, float maxShadowSize) {

    // Raising exception when any negative value is assigned
    if (shadowSize < 0.0F || maxShadowSize < 0.0F) {
      throw new IllegalArgumentException("invalid shadow size");
    }

    // Round the shadow size down to an even number
    shadowSize = (float) Math.round(shadowSize);
    if (shadowSize % 2.0F == 1.0F) {
      shadowSize -= 1.0F;
    }

    // Round the maximum shadow size down to an even number
    maxShadowSize = Math.round(maxShadowSize);
    if (maxShadowSize % 2.0F == 1.0F) {
      maxShadowSize -= 1.0F;
    }

    // Clamp the shadow size to the maximum
    if (shadowSize > maxShadowSize) {
      shadowSize = maxShadowSize;

      // And leaving a trace of that
      if (!(this.warnedOverflow)) {
        warnedOverflow = true;
      }
    }

    // Nothing to do in case of no changes
    if (this.shadowSize == shadowSize && this.shadowHeight == maxShadowSize) {
      return;
    }

    this.shadowSize = shadowSize;
    this.shadowHeight = maxShadowSize;

    // Width of the corner shadow ring
    shadowOffset = Math.round(1.5F * shadowSize);
    this.maxShadowSize = maxShadowSize;

    // Flagging it and note the framework to render it
    dirty = true;
    // Asks the framework to redraw, and the dirty flag makes that draw rebuild the geometry.
    invalidateSelf();
  }

  @Override
  public final boolean getPadding(Rect paramRect) {
    // Top and bottom padding is 1.5 * shadowHeight, and left and right padding is shadowHeight.
    // With corner padding each side also gains (1 - cos 45°) * cornerRadius. For height 4 and
    // radius 10 that is ceil(6 + 2.93) = 9 vertically and ceil(4 + 2.93) = 7 horizontally.
    float f1 = shadowHeight;
    float f2 = (float) (1.5F * f1 + (1.0D - SHADOW_ANGLE_COS) * cornerRadius);
    int i = (int) Math.ceil(this.addPaddingForCorners ? f2 : (f1 * 1.5F));

    float f3 = shadowHeight;
    float f = (float) (shadowHeight + (1.0D - SHADOW_ANGLE_COS) * cornerRadius);
    int j = (int) Math.ceil(this.addPaddingForCorners ? f : f3);
    paramRect.set(j, i, j, i);
    return true;
  }

  @Override
  public final void draw(Canvas canvas) {

    int q;
    int drawingIndex;
    if (this.dirty) {

      // The content rectangle uses the same insets as the padding but without the corner term.
      Rect bounds = getBounds();

      // Shrink the bounds by the shadow size
      this.bounds.set(bounds.left + shadowHeight, bounds.top + (shadowHeight * 1.5F),
              bounds.right - shadowHeight, bounds.bottom - (shadowHeight * 1.5F));

      // Place the wrapped drawable inside the shadow
      getWrappedDrawable().setBounds((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom);

      // rectf1 is the corner circle centred on the origin; rectf2, grown by shadowOffset on every
      // side, is the outer edge of the shadow ring.
      RectF rectf1 = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
      RectF rectf2 = new RectF(rectf1);
      rectf2.inset(-shadowOffset, -shadowOffset);

      // Intend to reused the Path instance if possible
      if (path == null) {
        path = new Path();
      } else {
        path.reset();
      }

      // Build the shadow path of one rounded corner
      path.setFillType(Path.FillType.EVEN_ODD);
      // The path is the top-left quarter ring. It goes out along the x axis, follows the outer arc
      // from 180° to 270°, and comes back along the inner arc. Each corner reuses it by rotating
      // the canvas.
      path.moveTo(-cornerRadius, 0.0F);
      path.rLineTo(-shadowOffset, 0.0F);
      path.arcTo(rectf2, 180.0F, 90.0F, false);
      path.arcTo(rectf1, 270.0F, -90.0F, false);
      path.close();

      // Outer radius of the corner shadow
      float topEdges = -rectf2.top;
      // This is cornerRadius + shadowOffset. When it is 0 no radial shader is set and the corner
      // paint keeps its previous shader.
      if (topEdges > 0.0F) {

        // The gradient is transparent inside the corner circle, starts at the ring's inner edge
        // and reaches the mid colour halfway across the ring. For radius 10 and offset 6 the stops
        // are 0.625, 0.8125 and 1.
        float f1 = cornerRadius / topEdges;

        // Compute gradient point
        float extract = (1.0F - f1) / 2.0F;

        // Compute gradient stops
        float computedValue1 = f1 + extract;
        float computedValue2 = 1.0F;

        // Radial gradient for the rounded corners
        cornerPaint.setShader(new RadialGradient(0.0F, 0.0F, topEdges, new int[]{0, startColor, midColor, endColor}, new float[]{0.0F, f1, computedValue1, computedValue2}, Shader.TileMode.CLAMP));
      }

      // Linear gradient for the edges
      edgePaint.setShader(new LinearGradient(0.0F, rectf1.top, 0.0F, rectf2.top,
              new int[] { startColor, midColor, endColor }, new float[] { 0.0F, 0.5F, 1.0F },
              Shader.TileMode.CLAMP));
      edgePaint.setAntiAlias(false);
      // Geometry stays valid until the bounds or the shadow size change again.
      this.dirty = false;
    }

    // Rotation is about the content centre; the saved state is restored just before the content is
    // drawn.
    int rotationIndex = canvas.save();
    canvas.rotate(this.rotation, this.bounds.centerX(), this.bounds.centerY());

    // Edge strips span from -(radius + ring width) to -radius, which matches the corner ring.
    float computedIndex = this.cornerRadius + this.shadowOffset;

    // Whether there is room for the horizontal edges
    boolean flagTop = this.bounds.width() - 2.0F * this.cornerRadius > 0.0F ? true : false;

    // Whether there is room for the vertical edges
    boolean flagMiddle = this.bounds.height() - 2.0F * this.cornerRadius > 0.0F ? true : false;

    // Shadow sizes per side
    float x = this.shadowSize - this.shadowSize * 0.25F;
    float y = this.shadowSize - this.shadowSize * 0.5F;
    float z = this.shadowSize - this.shadowSize;

    // Scale factors of the corners
    float maxDimension = this.cornerRadius / (this.cornerRadius + y);
    float minDimension = this.cornerRadius / (this.cornerRadius + x);
    float centralDimenson = this.cornerRadius / (this.cornerRadius + z);

    // Top left corner and top edge
    drawingIndex = canvas.save();
    // Each corner is drawn in the same way: translate to the corner circle's centre, scale, then
    // rotate the quarter ring into place (0° top-left, 180° bottom-right, 270° bottom-left, 90°
    // top-right).
    canvas.translate(this.bounds.left + this.cornerRadius, this.bounds.top + this.cornerRadius);
    canvas.scale(maxDimension, minDimension);
    canvas.drawPath(this.path, this.cornerPaint);
    if (flagTop) {
      // Only the scale along the edge is undone, so the strip keeps its full length but matches
      // the corner's depth.
      canvas.scale(1.0F / maxDimension, 1.0F);
      canvas.drawRect(0.0F, -computedIndex, this.bounds.width() - 2.0F * this.cornerRadius, -this.cornerRadius, this.edgePaint);
    }

    // Bottom right corner and bottom edge
    canvas.restoreToCount(drawingIndex);
    drawingIndex = canvas.save();
    canvas.translate(this.bounds.right - this.cornerRadius, this.bounds.bottom - this.cornerRadius);
    canvas.scale(maxDimension, centralDimenson);
    canvas.rotate(180.0F);
    canvas.drawPath(this.path, this.cornerPaint);
    if (flagTop) {
      canvas.scale(1.0F / maxDimension, 1.0F);
      // The bottom strip reaches shadowOffset further inward than the other strips; the content
      // drawn afterwards covers that part.
      canvas.drawRect(0.0F, -computedIndex, this.bounds.width() - 2.0F * this.cornerRadius, -this.cornerRadius + this.shadowOffset, this.edgePaint);
    }

    // Bottom left corner and left edge
    canvas.restoreToCount(drawingIndex);
    q = canvas.save();
    canvas.translate(this.bounds.left + this.cornerRadius, this.bounds.bottom - this.cornerRadius);
    canvas.scale(maxDimension, centralDimenson);
    canvas.rotate(270.0F);
    canvas.drawPath(this.path, this.cornerPaint);
    if (flagMiddle) {
      canvas.scale(1.0F / centralDimenson, 1.0F);
      canvas.drawRect(0.0F, -computedIndex, this.bounds.height() - 2.0F * this.cornerRadius, -this.cornerRadius, this.edgePaint);
    }

    // Top right corner and right edge
    canvas.restoreToCount(q);
    q = canvas.save();
    canvas.translate(this.bounds.right - this.cornerRadius, this.bounds.top + this.cornerRadius);
    canvas.scale(maxDimension, minDimension);
    canvas.rotate(90.0F);
    canvas.drawPath(this.path, this.cornerPaint);
    if (flagMiddle) {
      canvas.scale(1.0F / minDimension, 1.0F);
      canvas.drawRect(0.0F, -computedIndex, this.bounds.height() - 2.0F * this.cornerRadius, -this.cornerRadius, this.edgePaint);
    }

    canvas.restoreToCount(q);
    canvas.restoreToCount(rotationIndex);
    // The content is drawn last so it sits on top of the shadow.
    super.draw(canvas);
  }
}
