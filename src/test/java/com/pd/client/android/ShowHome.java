/*
 * Launches the home screen under Robolectric and prints its view tree; it makes no assertions. The
 * stored screen size prints first, then every view below the content view.
 */
package com.pd.client.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the home screen under Robolectric and prints its views.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowHome {

	@Test
	public void show() {
		Pd_WellcomeActivity home = Robolectric.buildActivity(Pd_WellcomeActivity.class).setup().get();
		System.out.println("Home screen (" + Pd_WellcomeActivity.screenWidth + "x" + Pd_WellcomeActivity.screenHeight + " px):");
		print(home.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	/**
	 * Walks the tree depth first and indents two spaces per level. Each line gives the simple
	 * class name, the resource entry name when an id is set, and the text for any TextView, which
	 * includes subclasses such as buttons.
	 */
	private void print(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : " id=" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
