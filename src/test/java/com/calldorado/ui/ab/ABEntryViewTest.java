/*
 * Builds an ABEntryView on the application context and compares each part with the values from the
 * XMLAttributes instance: the call icon tint, the layout rules, the text colours and sizes, the
 * rating stars, the bottom border and the pressed background.
 */
package com.calldorado.ui.ab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calldorado.android.XMLAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ABEntryViewTest {

	@Test
	public void buildsTheRow()
	{
		Context context = RuntimeEnvironment.getApplication();
		XMLAttributes attributes = XMLAttributes.getInstance(context);
		ABEntryView row = new ABEntryView(context);

		assertNotNull(row.getAbCallButton().getDrawable());
		// The tint is expected as a SRC_ATOP colour filter in the configured call icon colour.
		assertEquals(new PorterDuffColorFilter(attributes.getCallIconColor(), PorterDuff.Mode.SRC_ATOP), row.getAbCallButton().getDrawable().getColorFilter());

		// The title's parent block is placed by RelativeLayout rules that point at the image frame
		// and the call button. Both views therefore need ids other than NO_ID, and the ids must
		// differ from each other.
		int[] rules = ((RelativeLayout.LayoutParams) ((View) row.getAbTitleView().getParent()).getLayoutParams()).getRules();
		assertNotEquals(View.NO_ID, row.getAbImageFrame().getId());
		assertNotEquals(row.getAbImageFrame().getId(), row.getAbCallButton().getId());
		assertEquals(row.getAbImageFrame().getId(), rules[RelativeLayout.RIGHT_OF]);
		assertEquals(row.getAbCallButton().getId(), rules[RelativeLayout.LEFT_OF]);

		// One sp converted to px through the display metrics. The title is expected at 16 sp and
		// the description at 12 sp, within 0.01 to allow for float rounding.
		float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
		assertEquals(attributes.getTitleTextColor(), row.getAbTitleView().getCurrentTextColor());
		assertEquals(16 * sp, row.getAbTitleView().getTextSize(), 0.01);
		assertEquals(attributes.getDescriptionTextColor(), row.getAbDescriptionView().getCurrentTextColor());
		assertEquals(12 * sp, row.getAbDescriptionView().getTextSize(), 0.01);
		assertEquals(TextUtils.TruncateAt.END, row.getAbDescriptionView().getEllipsize());

		assertEquals(5, row.getAbRatingBar().getChildCount());
		// There are five stars, and the on and off star drawables must carry different filters.
		assertNotEquals(row.getAbRatingBar().getStarOnResource().getColorFilter(), row.getAbRatingBar().getStarOffResource().getColorFilter());

		// The border is the second child. Its height is the configured dp value times density,
		// rounded with Math.round as in ViewHelper.dpToPx, and it sits at the bottom.
		View border = row.getChildAt(1);
		FrameLayout.LayoutParams borderParams = (FrameLayout.LayoutParams) border.getLayoutParams();
		assertEquals(Math.round(attributes.getBorderHeight() * context.getResources().getDisplayMetrics().density), borderParams.height);
		assertEquals(Gravity.BOTTOM, borderParams.gravity);
		assertEquals(attributes.getBorderColor(), ((ColorDrawable) border.getBackground()).getColor());

		// Setting the pressed state on the background must select a ColorDrawable in cdo_pressed,
		// the colour resource that ViewHelper.styleView uses.
		row.getBackground().setState(new int[] {android.R.attr.state_pressed});
		assertEquals(context.getResources().getColor(com.pd.apps.universel.barcode.scanner.free.R.color.cdo_pressed),
				((ColorDrawable) row.getBackground().getCurrent()).getColor());
	}
}
