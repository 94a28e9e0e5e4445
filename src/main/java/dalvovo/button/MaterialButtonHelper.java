/*
 * Builds and keeps up to date the background drawable of a MaterialButton. The background is a
 * stroke shape and a fill shape stacked in a LayerDrawable and inset by the four inset fields,
 * then either wrapped in a RippleDrawable or topped with a ripple-tinted shape layer.
 * loadFromAttributes reads the styled values and then either builds that background or hands
 * tinting to the button's support tint. The setters change the live layers in place through
 * getLayerShape and getShapeDrawable, which depend on the layer order that createBackground uses.
 * Inset changes rebuild the background and shift padding by the inset difference.
 */
package dalvovo.button;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import dalvovo.I7.PorterDuffCompat;
import dalvovo.P7.MaterialShapeDrawable;
import dalvovo.P7.RippleColors;
import dalvovo.S7.ShapeAppearanceDrawable;
import dalvovo.S7.ShapeAppearanceModel;
import dalvovo.S7.ShapeDrawable;
import dalvovo.B7.ShadowColors;
import dalvovo.O7.ColorStateListCompat;
import dalvovo.p0.DrawableTint;
import dalvovo.q7.AttrIds;
import dalvovo.q7.StyleableIds;
import dalvovo.x0.ViewCompat;

public class MaterialButtonHelper
{
	//region Static Fields
	static
	{
		// Both flags are fixed here, so createBackground always takes its ripple branch and the
		// rebuild branch in updateShapeAppearance is never taken.
		USE_RIPPLE_DRAWABLE = true;
		USE_BACKGROUND_DRAWABLE = false;
	}
	//endregion

	//region Constants
	public static final         boolean  USE_BACKGROUND_DRAWABLE;
	public static final         boolean  USE_RIPPLE_DRAWABLE;
	//endregion

	public final MaterialButton button;
	//region Fields
	public int                cornerRadius;
	/**
	 * Chooses the colour of the stroke layer: when true, the checkedStrokeColor attribute; when
	 * false, transparent. It is independent of checkable.
	 */
	public boolean            checked      = false;
	public boolean            checkable;
	public ColorStateList     backgroundTint;
	public Drawable           backgroundLayer;
	public PorterDuff.Mode    tintMode;
	public int                insetBottom;
	public int                insetLeft;
	public int                insetRight;
	public int                insetTop;
	/**
	 * Set only by applySupportBackgroundTint. While true, updatePadding does not rebuild the
	 * layered background, so the support-tinted background stays.
	 */
	public boolean            backgroundTinted;
	public int                shadowSize;
	public ShapeAppearanceModel shapeAppearance;
	public int strokeWidth;
	public ColorStateList strokeColor;
	/**
	 * Holds the drawable that createBackground last built: the RippleDrawable in ripple mode, or
	 * the three-layer stack otherwise. It stays null until a background is built, and every layer
	 * getter then returns null.
	 */
	public LayerDrawable layerDrawable;
	public ColorStateList rippleColor;
	/**
	 * Separates "never set" from a radius of 0, so a first setCornerRadius(0) is still applied.
	 */
	public boolean hasCornerRadius             = false;
	public boolean fillEnabled                 = true;
	//endregion

	//region Public methods
	public void setChecked(boolean checked)
	{
		// No equality check, so every call reapplies the stroke colours.
		this.checked = checked;
		updateStroke();
	}
	public void setStrokeColor(ColorStateList strokeColor)
	{
		// The check compares references, so an equal but distinct ColorStateList still triggers an
		// update.
		if(this.strokeColor != strokeColor)
		{
			this.strokeColor = strokeColor;
			updateStroke();
		}
	}
	public void setStrokeWidth(int strokeWidth)
	{
		if(this.strokeWidth != strokeWidth)
		{
			this.strokeWidth = strokeWidth;
			updateStroke();
		}
	}

	public void setBackgroundTintList(ColorStateList tintList)
	{
		// Only an already built fill layer is retinted. Without one, the list is just stored and
		// used by the next createBackground.
		if(backgroundTint != tintList)
		{
			backgroundTint = tintList;
			if(getBackgroundShape() != null)
			{
				DrawableTint.setTintList(getBackgroundShape(), backgroundTint);
			}
		}
	}

	public void setBackgroundTintMode(PorterDuff.Mode tintMode)
	{
		if(this.tintMode != tintMode)
		{
			this.tintMode = tintMode;
			// A null mode is stored but not pushed, so the drawable keeps its previous mode.
			if(getBackgroundShape() != null && this.tintMode != null)
			{
				DrawableTint.setTintMode(getBackgroundShape(), this.tintMode);
			}
		}
	}

	public void setFillEnabled(boolean fillEnabled)
	{
		// Only the flag is stored; nothing is redrawn here.
		this.fillEnabled = fillEnabled;
	}

	public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel)
	{
		this.button = button;
		this.shapeAppearance = shapeAppearanceModel;
	}

	public final void updatePadding(int pendingInsetTop, int pendingInsetBottom)
	{
		// Padding is read before the background is rebuilt, because installing a new background
		// drawable can change the view's padding.
		int start = ViewCompat.getPaddingStart(button);
		int top = button.getPaddingTop();
		int end = ViewCompat.getPaddingEnd(button);
		int bottom = button.getPaddingBottom();
		int oldInsetTop = insetTop;
		int oldInsetBottom = insetBottom;
		// The new insets must be stored before updateBackground, since createBackground reads them
		// for its InsetDrawable.
		insetBottom = pendingInsetBottom;
		insetTop = pendingInsetTop;
		if(!backgroundTinted)
		{
			updateBackground();
		}
		// Padding moves by the inset change. For example, top padding 20 with old inset 6 and new
		// inset 10 becomes 20 + 10 - 6 = 24.
		ViewCompat.setPaddingRelative(button, start, top + pendingInsetTop - oldInsetTop, end, bottom + pendingInsetBottom - oldInsetBottom);
	}

	public final void updateBackground()
	{
		button.setInternalBackground(createBackground());
		ShapeDrawable shape = getBackgroundShape();
		if(shape != null)
		{
			shape.setShadowSize(shadowSize);
			// Copies the button's current drawable state so the new layers show pressed or checked
			// at once instead of the default state.
			shape.setState(button.getDrawableState());
		}
	}

	public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel)
	{
		// When taken, the whole background is rebuilt from the stored shapeAppearance and the
		// padding read before it is restored. The other branch instead pushes the model into each
		// existing layer.
		if(USE_BACKGROUND_DRAWABLE && !backgroundTinted)
		{
			int start = ViewCompat.getPaddingStart(button);
			int top = button.getPaddingTop();
			int end = ViewCompat.getPaddingEnd(button);
			int bottom = button.getPaddingBottom();
			updateBackground();
			ViewCompat.setPaddingRelative(button, start, top, end, bottom);
			return;
		}else if(getBackgroundShape() != null){
			getBackgroundShape().setShapeAppearanceModel(shapeAppearanceModel);
		}
		if(getStrokeShape() != null)
		{
			getStrokeShape().setShapeAppearanceModel(shapeAppearanceModel);
		}
		// In ripple mode this is the white mask layer; in the stacked mode it is the top
		// ripple-tinted layer.
		if(getShapeDrawable() != null)
		{
			getShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
		}
	}

	public final void updateStroke()
	{
		ShapeDrawable shape = getBackgroundShape();
		ShapeDrawable stroke = getStrokeShape();
		// Runs only when a fill layer exists. The fill gets the regular stroke, and the stroke
		// layer gets a solid stroke of the same width in the checked colour or transparent.
		if(shape != null)
		{
			shape.setStroke(strokeWidth, strokeColor);
			if(stroke != null)
			{
				int checkedColor = checked ? ShadowColors.getColor(button, AttrIds.checkedStrokeColor) : Color.TRANSPARENT;
				stroke.setSolidStroke(strokeWidth, checkedColor);
			}
		}
	}

	public final InsetDrawable insetDrawable(Drawable drawable)
	{
		return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
	}

	public final Drawable createBackground()
	{
		// The fill shape takes the tint list, the tint mode (only when non-null) and the regular
		// stroke.
		ShapeDrawable shape = new ShapeDrawable(shapeAppearance);
		shape.initWithContext(button.getContext());
		DrawableTint.setTintList(shape, backgroundTint);
		if(tintMode != null)
		{
			DrawableTint.setTintMode(shape, tintMode);
		}
		shape.setStroke(strokeWidth, strokeColor);

		// The stroke shape is tinted transparent, so only its solid stroke shows. It sits below
		// the fill at index 0, and getLayerShape relies on that index.
		ShapeDrawable strokeShape = new ShapeDrawable(shapeAppearance);
		strokeShape.setTint(Color.TRANSPARENT);
		strokeShape.setSolidStroke(strokeWidth, checked ? ShadowColors.getColor(button, AttrIds.checkedStrokeColor) : Color.TRANSPARENT);

		if(USE_RIPPLE_DRAWABLE)
		{
			// A white shape, used as the ripple mask, that is not wrapped in the inset.
			backgroundLayer = new ShapeDrawable(shapeAppearance);
			DrawableTint.setTint(backgroundLayer, Color.WHITE);

			// This local shadows the field and holds the converted ripple colour.
			ColorStateList rippleColor = RippleColors.toRippleColor(this.rippleColor);
			Drawable[] layers = {strokeShape, shape};
			LayerDrawable contentBackground = new LayerDrawable(layers);
			InsetDrawable insetDrawable = insetDrawable(contentBackground);
			// The RippleDrawable is returned directly. Its content is already inset, so it is not
			// wrapped again below.
			layerDrawable = new RippleDrawable(rippleColor, insetDrawable, backgroundLayer);
			return layerDrawable;
		}else{
			backgroundLayer = new MaterialShapeDrawable(shapeAppearance);
			DrawableTint.setTintList(backgroundLayer, RippleColors.toRippleColor(rippleColor));
			Drawable[] layers = {strokeShape, shape, backgroundLayer};
			layerDrawable = new LayerDrawable(layers);
		}

		// Only the stacked branch reaches here, and all three layers are inset together.
		return insetDrawable(layerDrawable);
	}

	public int getCornerRadius()
	{
		return cornerRadius;
	}
	public int getInsetBottom()
	{
		return insetBottom;
	}
	public int getInsetTop()
	{
		return insetTop;
	}

	public ShapeAppearanceDrawable getShapeDrawable()
	{
		// Two layers means the ripple's content and mask, so index 1 is the mask. Three layers
		// means the stacked mode, whose top layer is index 2. Both branches return the
		// backgroundLayer that createBackground built.
		if(layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
		{
			if(layerDrawable.getNumberOfLayers() > 2)
			{
				return (ShapeAppearanceDrawable)layerDrawable.getDrawable(2);
			}else{
				return (ShapeAppearanceDrawable)layerDrawable.getDrawable(1);
			}
		}else
			{return null;}
	}

	public ShapeDrawable getBackgroundShape()
	{
		return getLayerShape(false);
	}

	/**
	 * Relies on createBackground's layout. In ripple mode, layer 0 is the InsetDrawable around the
	 * LayerDrawable; in both modes, index 0 is the stroke shape and index 1 the fill.
	 */
	public final ShapeDrawable getLayerShape(boolean forStroke)
	{
		if(layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0)
		{
			return null;
		}
		if(USE_RIPPLE_DRAWABLE)
		{
			//The shapes sit in a layer drawable wrapped by the inset drawable
			LayerDrawable layers = (LayerDrawable)((InsetDrawable)(layerDrawable.getDrawable(0))).getDrawable();
			return (ShapeDrawable)layers.getDrawable(forStroke?0:1);
		}else{
			return (ShapeDrawable)layerDrawable.getDrawable(forStroke?0:1);
		}
	}

	public ColorStateList getRippleColor()
	{
		return rippleColor;
	}
	public ShapeAppearanceModel getShapeAppearance()
	{
		return shapeAppearance;
	}
	public ColorStateList getStrokeColor()
	{
		return strokeColor;
	}
	public int getStrokeWidth()
	{
		return strokeWidth;
	}
	public ColorStateList getBackgroundTintList()
	{
		return backgroundTint;
	}
	public PorterDuff.Mode getBackgroundTintMode()
	{
		return tintMode;
	}
	public final ShapeDrawable getStrokeShape()
	{
		return getLayerShape(true);
	}
	public boolean isBackgroundTinted()
	{
		return backgroundTinted;
	}
	public boolean isCheckable()
	{
		return checkable;
	}
	public boolean isFillEnabled()
	{
		return fillEnabled;
	}

	public void loadFromAttributes(TypedArray attributes)
	{
		// Insets are read first so that the padding step at the end can add them.
		insetLeft = attributes.getDimensionPixelOffset(StyleableIds.buttonInsetLeft, 0);
		insetRight = attributes.getDimensionPixelOffset(StyleableIds.buttonInsetRight, 0);
		insetTop = attributes.getDimensionPixelOffset(StyleableIds.buttonInsetTop, 0);
		insetBottom = attributes.getDimensionPixelOffset(StyleableIds.buttonInsetBottom, 0);
		if(attributes.hasValue(StyleableIds.buttonCornerRadius))
		{
			// The corner radius goes into the shape model before any background exists.
			// updateShapeAppearance then finds no layers and only the stored model changes.
			cornerRadius = attributes.getDimensionPixelSize(StyleableIds.buttonCornerRadius, -1);
			setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));
			hasCornerRadius = true;
		}
		strokeWidth = attributes.getDimensionPixelSize(StyleableIds.buttonStrokeWidth, 0);
		// An absent attribute yields -1, which is passed to parseTintMode together with SRC_IN.
		tintMode = PorterDuffCompat.parseTintMode(attributes.getInt(StyleableIds.buttonTintMode, -1), PorterDuff.Mode.SRC_IN);
		backgroundTint = ColorStateListCompat.getColorStateList(button.getContext(), attributes, StyleableIds.buttonBackgroundTint);
		strokeColor = ColorStateListCompat.getColorStateList(button.getContext(), attributes, StyleableIds.buttonStrokeColor);
		rippleColor = ColorStateListCompat.getColorStateList(button.getContext(), attributes, StyleableIds.buttonRippleColor);
		checkable = attributes.getBoolean(StyleableIds.buttonCheckable, false);
		shadowSize = attributes.getDimensionPixelSize(StyleableIds.buttonShadowSize, 0);
		fillEnabled = attributes.getBoolean(StyleableIds.buttonFillEnabled, true);
		// Padding is captured before the background is installed, which can reset padding.
		int paddingStart = ViewCompat.getPaddingStart(button);
		int paddingTop = button.getPaddingTop();
		int paddingEnd = ViewCompat.getPaddingEnd(button);
		int paddingBottom = button.getPaddingBottom();
		// With an explicit background attribute no layered background is built and layerDrawable
		// stays null. Setters that touch layers then do nothing.
		if(attributes.hasValue(StyleableIds.buttonBackground))
		{
			applySupportBackgroundTint();
		}else{
			updateBackground();
		}
		// Each side grows by its inset. For example, start padding 16 with insetLeft 4 gives 20.
		ViewCompat.setPaddingRelative(button, paddingStart + insetLeft, paddingTop + insetTop, paddingEnd + insetRight, paddingBottom + insetBottom);
	}

	public void setBackgroundColor(int color)
	{
		if(getBackgroundShape() != null)
		{
			// setTint changes only the live fill. backgroundTint is unchanged, so the next rebuild
			// brings the tint list back.
			getBackgroundShape().setTint(color);
		}
	}

	public void applySupportBackgroundTint()
	{
		// The flag is set before tinting so later updatePadding calls skip rebuilding.
		backgroundTinted = true;
		button.setSupportBackgroundTintList(backgroundTint);
		button.setSupportBackgroundTintMode(tintMode);
	}

	public void setCheckable(boolean checkable)
	{
		this.checkable = checkable;
	}

	public void setCornerRadius(int value)
	{
		// Returns early only when a radius was already set to this same value.
		if(hasCornerRadius && cornerRadius == value){return;}
		cornerRadius = value;
		hasCornerRadius = true;
		setShapeAppearance(shapeAppearance.withCornerSize(value));
	}

	public void setInsetBottom(int value)
	{
		// Goes through updatePadding with the top inset unchanged, so padding shifts and the
		// background is rebuilt if not support-tinted.
		updatePadding(insetTop, value);
	}
	public void setInsetTop(int value)
	{
		updatePadding(value, insetBottom);
	}
	public void setRippleColor(ColorStateList rippleColor)
	{
		if(this.rippleColor != rippleColor)
		{
			this.rippleColor = rippleColor;
			// In ripple mode the button's background is the RippleDrawable, so its colour can be
			// changed in place. Otherwise the stored colour takes effect on the next
			// createBackground.
			if(USE_RIPPLE_DRAWABLE && button.getBackground() instanceof RippleDrawable)
			{
				((RippleDrawable)button.getBackground()).setColor(RippleColors.toRippleColor(rippleColor));
			}else if(!USE_RIPPLE_DRAWABLE && button.getBackground() instanceof MaterialShapeDrawable){
				((MaterialShapeDrawable)button.getBackground()).setTintList(RippleColors.toRippleColor(rippleColor));
			}
		}
	}
	public void setShapeAppearance(ShapeAppearanceModel shapeAppearance)
	{
		// Stored first, because the rebuild branch of updateShapeAppearance builds from the field,
		// not from the argument.
		this.shapeAppearance = shapeAppearance;
		updateShapeAppearance(shapeAppearance);
	}
	//endregion
}
