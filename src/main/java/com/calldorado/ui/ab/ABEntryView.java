/*
 * Builds, entirely in code, a clickable list entry: a circular image on the left, a call button on
 * the right, and a column between them with a title, a description and a read-only star rating,
 * plus a thin line along the bottom. Each constructor hands off to init, which creates every child
 * view, applies colors and sizes read from the XMLAttributes singleton, and assembles the
 * hierarchy. The view sets no content of its own; callers fill the image, texts, rating and button
 * action through the getters.
 */
package com.calldorado.ui.ab;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.IconBitmaps;
import util.ViewHelper;

import com.calldorado.android.XMLAttributes;
import com.calldorado.ui.views.CircleImageView;
import com.calldorado.ui.views.CustomRatingBar;

public class ABEntryView extends FrameLayout
{
	private Context context;

	private FrameLayout abImageFrame;
	private CircleImageView abImageView;
	private TextView abTitleView;
	private TextView abDescriptionView;
	private CustomRatingBar abRatingBar;
	private ImageButton abCallButton;

	public ABEntryView(Context context)
	{
		super(context);
		init(context);
	}

	public ABEntryView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public ABEntryView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ABEntryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}


	/**
	 * Children are attached to the inner RelativeLayout first, and that layout is attached to this
	 * FrameLayout only at the end, followed by the border view.
	 */
	private void init(Context context)
	{
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setClickable(true);
		ViewHelper.styleView(context, this);

		RelativeLayout ll = new RelativeLayout(context);
		ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The 10 here is in dp and becomes pixels through ViewHelper.dpToPx; the same value pads
		// the row and the call button.
		int spacing = ViewHelper.dpToPx(10, context.getApplicationContext());
		ll.setPadding(spacing, spacing, spacing, spacing);

		abImageFrame = new FrameLayout(context);
		ViewHelper.applyDefaults(abImageFrame);
		// View.setBackground exists only from API 16 (Jelly Bean), so older devices fall back to
		// the deprecated setBackgroundDrawable with the same oval drawable.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			abImageFrame.setBackground(ovalBg());
		}
		else
		{
			abImageFrame.setBackgroundDrawable(ovalBg());
		}

		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp1.addRule(RelativeLayout.CENTER_VERTICAL);
		abImageFrame.setLayoutParams(lp1);

		abImageView = new CircleImageView(context);
		// The image is fixed at 55 by 55 dp with 8 dp of padding on each side and a 3 dp white
		// border drawn by CircleImageView.
		FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(ViewHelper.dpToPx(55, context), ViewHelper.dpToPx(55, context));
		int imageSpacing = ViewHelper.dpToPx(8, context);
		abImageView.setPadding(imageSpacing, imageSpacing, imageSpacing, imageSpacing);
		abImageView.setLayoutParams(lps);
		abImageView.setBorderColor(Color.WHITE);
		abImageView.setBorderWidth(ViewHelper.dpToPx(3, context));
		abImageFrame.addView(abImageView);
		ll.addView(abImageFrame);

		abCallButton = new ImageButton(context);
		ViewHelper.applyDefaults(abCallButton);
		abCallButton.setImageBitmap(IconBitmaps.getIcon(context, 39));
		// SRC_ATOP paints the configured call icon color only where the icon bitmap has pixels, so
		// the icon keeps its shape and transparency but takes the theme color.
		abCallButton.getDrawable().setColorFilter(XMLAttributes.getInstance(context.getApplicationContext()).getCallIconColor(), PorterDuff.Mode.SRC_ATOP);
		abCallButton.setPadding(spacing, spacing, spacing, spacing);
		ViewHelper.styleView(context, abCallButton);

		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The button is pinned to the right edge and centered vertically, so the text column can
		// be laid out against it.
		rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlp.addRule(RelativeLayout.CENTER_VERTICAL);
		abCallButton.setLayoutParams(rlp);
		ll.addView(abCallButton);

		LinearLayout ll2 = new LinearLayout(context);
		ll2.setOrientation(LinearLayout.VERTICAL);
		ll2.setGravity(Gravity.CENTER_VERTICAL);

		// The text column is placed with RIGHT_OF the image frame's id and LEFT_OF the call
		// button's id, with a 10 dp margin on each side, so it takes the space between the two.
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp2.addRule(RelativeLayout.RIGHT_OF, abImageFrame.getId());
		lp2.addRule(RelativeLayout.LEFT_OF, abCallButton.getId());
		lp2.setMargins(ViewHelper.dpToPx(10, context), 0, ViewHelper.dpToPx(10, context), 0);
		ll2.setLayoutParams(lp2);

		abTitleView = new TextView(context);
		abTitleView.setTextColor(XMLAttributes.getInstance(context).getTitleTextColor());
		abTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lllp.setMargins(0, 0, 0, ViewHelper.dpToPx(2, context));
		abTitleView.setLayoutParams(lllp);
		ll2.addView(abTitleView);

		abDescriptionView = new TextView(context);
		abDescriptionView.setTextColor(XMLAttributes.getInstance(context).getDescriptionTextColor());
		abDescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		// Description text too long for the space is cut at its end and shown with an ellipsis
		// rather than being clipped mid-glyph.
		abDescriptionView.setEllipsize(TextUtils.TruncateAt.END);
		lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		abDescriptionView.setLayoutParams(lllp);
		ll2.addView(abDescriptionView);

		abRatingBar = new CustomRatingBar(context);
		lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lllp.setMargins(0, ViewHelper.dpToPx(3, context), 0, 0);
		abRatingBar.setLayoutParams(lllp);
		// A negative left padding of 1 dp shifts the first star one dp to the left.
		abRatingBar.setPadding(ViewHelper.dpToPx(-1, context), 0, 0, 0);
		abRatingBar.setStarPadding(ViewHelper.dpToPx(1, context));
		// Both the on and off stars use icon 25; only the color filters applied after each setter
		// tell the two states apart.
		abRatingBar.setStarOnResource(ViewHelper.toDrawable(context, IconBitmaps.getIcon(context, 25)));
		abRatingBar.getStarOnResource().setColorFilter(XMLAttributes.getInstance(context).getRatingStarOnColor(), PorterDuff.Mode.SRC_ATOP);
		abRatingBar.setStarOffResource(ViewHelper.toDrawable(context, IconBitmaps.getIcon(context, 25)));
		abRatingBar.getStarOffResource().setColorFilter(XMLAttributes.getInstance(context).getRatingStarOffColor(), PorterDuff.Mode.SRC_ATOP);
		// The bar only shows a value and uses whole stars; setupStars runs last, after the star
		// resources, padding and these flags are set.
		abRatingBar.setOnlyForDisplay(true);
		abRatingBar.setHalfStars(false);
		abRatingBar.setupStars();
		ll2.addView(abRatingBar);

		ll.addView(ll2);

		// Create view to draw the bottom border
		View borderView = new View(getContext());
		// The border height from XMLAttributes is a dp value converted to pixels; BOTTOM gravity
		// pins the line to the bottom of this FrameLayout, over the row.
		LayoutParams borderParam = new LayoutParams(LayoutParams.MATCH_PARENT, ViewHelper.dpToPx(XMLAttributes.getInstance(context).getBorderHeight(), getContext()));
		borderParam.gravity = Gravity.BOTTOM;
		borderView.setLayoutParams(borderParam);
		borderView.setBackgroundColor(XMLAttributes.getInstance(context).getBorderColor());

		// Adding the row before the border makes the FrameLayout draw the border on top of the
		// row's bottom edge.
		addView(ll);
		addView(borderView);
	}

	/**
	 * Accessors for the child views built in init; callers set the image, texts, rating and click
	 * handling through these.
	 */
	public FrameLayout getAbImageFrame()
	{
		return abImageFrame;
	}

	public CircleImageView getAbImageView()
	{
		return abImageView;
	}

	public TextView getAbTitleView()
	{
		return abTitleView;
	}

	public TextView getAbDescriptionView()
	{
		return abDescriptionView;
	}


	public CustomRatingBar getAbRatingBar()
	{
		return abRatingBar;
	}

	public ImageButton getAbCallButton()
	{
		return abCallButton;
	}

	private Drawable buildRatingBarDrawables(Bitmap[] bitmaps)
	{
		int[] layerIds = {android.R.id.background, android.R.id.secondaryProgress, android.R.id.progress};
		Drawable[] progressDrawables = new Drawable[3];

		float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };

		for(int i = 0; i < progressDrawables.length; i++)
		{
			ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(roundedCorners, null, null));
			BitmapShader shader = new BitmapShader(bitmaps[i], Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
			shapeDrawable.getPaint().setShader(shader);
			ClipDrawable clipDrawable = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

			if (i == 0)
			{
				progressDrawables[0] = shapeDrawable;
			}
			else
			{
				progressDrawables[i] = clipDrawable;
			}
		}

		LayerDrawable layerDrawable = new LayerDrawable(progressDrawables);

		for(int i = 0 ; i < progressDrawables.length; i++)
		{
			layerDrawable.setId(i, layerIds[i]);
		}

		return layerDrawable;
	}

	private ShapeDrawable applyBackground()
	{
		ShapeDrawable rectShapeDrawable = new ShapeDrawable(); // pre defined border & background

		// background color
		rectShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
		rectShapeDrawable.getPaint().setColor(Color.TRANSPARENT);

		// border (stroke) size & color
		rectShapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
		rectShapeDrawable.getPaint().setStrokeWidth(1);
		rectShapeDrawable.getPaint().setColor(Color.RED);

		return null;
	}

	/**
	 * Each call returns a new oval GradientDrawable with no color or stroke set, so no two views
	 * share one background instance.
	 */
	public static GradientDrawable ovalBg()
	{
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		return shape;
	}
}
