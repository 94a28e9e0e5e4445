/*
 * Home display controller that builds its views through the parent, then sets the result label
 * text to "Complex".
 */
package dalvovo.controller;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.math.RoundingMode;
import java.util.regex.Pattern;

import dalvovo.displayfragment.DisplayFragment;

public class ComplexModeControl extends HomeDisplayViewController {

	
	@SuppressWarnings("unused")
	private RoundingMode rounding;

	private Thread worker;

	public ComplexModeControl(DisplayFragment host) {
		super(host);
	}

	private DataOutputStream createOutput() {
		return null;
	}

	private Pattern createPattern() {
		return null;
	}

	
	public BufferedInputStream getStream() {
		return null;
	}
	
	
	public Throwable getError() {
		return null;
	}

	/**
	 * The parent must run first because it is where resultLabel gets bound.
	 */
	@Override
	public void onCreateView(LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(inflater, container);
		// The guard covers a resultLabel that is still null after the parent's setup, in which
		// case no text is set.
		if (resultLabel != null) {
			resultLabel.setText("Complex");
		}
	}

}
