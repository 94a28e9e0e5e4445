/*
 * Builds the tree of menu sections for vectors: NAMES, EDIT and MATH, followed by the sections the
 * base class adds. NAMES and EDIT rows each take a vector token from a supplier and either pass it
 * to the host or open it in the editor. MATH rows pass a dot operator or a named function. NAMES
 * and EDIT actions reach the editor by casting the host through asFragment, and every action
 * returns false.
 */
package dalvovo.vector;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.expression.Token;
import dalvovo.functions.FunctionFactory;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import dalvovo.math.OperatorHolder;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.menu6.FunctionMenuBase;
import app.tree.TreeNode;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

public class VectorMenuBuilder extends FunctionMenuBase {
	/**
	 * Each get() calls the factory method again, and the NAMES menu calls it separately for the
	 * title, the description and each click; the order here fixes the order of the rows.
	 */
	public static final List<Supplier<VectorToken>> sectionProviders =
		Arrays.asList(VectorFactory::newVectorA, VectorFactory::newVectorB, VectorFactory::newVectorC, VectorFactory::newVectorD, VectorFactory::newAnswer);
	// One entry per sectionProviders item: whether it also gets an edit action
	public static final boolean[] editableFlags = new boolean[]{ true, true, true, true, false} ;
	public String propertyNameB = "Q29udGFpbmVy";
	private String propertyNameA = "QmFuZHdpZHRo";
	private Collections createCollections()
	{
		return null;
	}
	public Short createShort()
	{
		return null;
	}
	public FloatBuffer createFloatBuffer()
	{
		return null;
	}
	public ByteArrayOutputStream createOutputStream()
	{
		return null;
	}
	/**
	 * Shows the column count with an R prefix, so a token with three columns reads "R3".
	 */
	public static CharSequence describeItem(VectorToken vectorToken) {
		return "R" + vectorToken.columnCount();
	}

	public static CharSequence titleOf(VectorToken vectorToken) {
		return vectorToken.getDisplayName();
	}

	/**
	 * Passes both arguments straight to FunctionMenuBase; no state of this class is set here.
	 */
	public VectorMenuBuilder(EditorContract.EditorCallbacks state,boolean registerLongClick) {
		super(state, registerLongClick);
	}

	@Override
	public List<TreeNode> getSections() {
		ArrayList<TreeNode> list = new ArrayList<>();
		addNamesMenu(list);
		addEditMenu(list);
		addMathMenu(list);
		super.addCommonSections(list);
		return list;
	}

	private void addNamesMenu(ArrayList<TreeNode> expressionMenu) {
		TreeNode list = new TreeNode("NAMES");
		expressionMenu.add(list);
		for (int index=0;index<sectionProviders.size();++index) {
			Supplier<VectorToken> supplier = sectionProviders.get(index);
			// Tapping a row hides the editor and then passes a token from the supplier, cast to
			// Token, to isEnabledFor on the host.
			TreeNode  cmd=MagnifierPopulator.addHelpItemWithoutFile(list,
					titleOf(supplier.get()), describeItem(supplier.get()),
					new ActionCallback<Boolean, KeyboardHost>() {
						@Override
						public Boolean onAction(KeyboardHost context, View view) {
							asFragment(context).getEditor().setEditorShown(false);
							context.isEnabledFor((Token) supplier.get());
							return Boolean.FALSE;
						}
					});
			// Rows flagged as editable get the edit icon and a second action that shows the editor
			// and opens the token there; the AbstractMatrixToken cast throws ClassCastException if
			// a supplier's token is not one.
			if (editableFlags[index]) {
				cmd.setHeight(R.drawable.ic_edit_24)
					.setValidator(new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost context, View view) {
						asFragment(context).getEditor().setEditorShown(true);
						asFragment(context).getEditor().showMatrix((AbstractMatrixToken)supplier.get());
						return false;
					}
				});
			}
		}
	}

	/**
	 * Every context passed to these actions must be a VectorPresenter, or the cast throws
	 * ClassCastException.
	 */
	public VectorPresenter asFragment(KeyboardHost context) {
		return (VectorPresenter) context;
	}

	/**
	 * Lists only vectors A to D and swaps the two actions of the NAMES rows: the main tap opens
	 * the token in the editor, while the icon action hides the editor and passes the token to
	 * isEnabledFor.
	 */
	private void addEditMenu(ArrayList<TreeNode> expressionMenu) {
		TreeNode list = new TreeNode("EDIT");
		expressionMenu.add(list);
		List<Supplier<VectorToken>> supplierList =
			Arrays.asList(VectorFactory::newVectorA, VectorFactory::newVectorB, VectorFactory::newVectorC, VectorFactory::newVectorD);
		for(Supplier<VectorToken> supplier:supplierList) {
			MagnifierPopulator.addHelpItemWithoutFile(list,
					titleOf(supplier.get()), describeItem(supplier.get()),
					new ActionCallback<Boolean, KeyboardHost>() {
						@Override
						public Boolean onAction(KeyboardHost context, View view) {
							asFragment(context).getEditor().setEditorShown(true);
							asFragment(context).getEditor().showMatrix((AbstractMatrixToken) supplier.get());
							return Boolean.FALSE;
						}
					}).setHeight(R.drawable.capturer_simulation_index_replacer_topology_watcher_range)
					.setValidator(new ActionCallback<Boolean, KeyboardHost>() {
				@Override
				public Boolean onAction(KeyboardHost context, View view) {
					asFragment(context).getEditor().setEditorShown(false);
					context.isEnabledFor((Token) supplier.get());
					return Boolean.FALSE;
				}
			});
		}
	}
	/**
	 * Each row carries the path of a help XML asset. Dot passes an operator from OperatorHolder to
	 * isEnabledFor, while Angle, Normalize, Cross and Projection pass a FunctionFactory function
	 * to isVisibleFor.
	 */
	private void addMathMenu(ArrayList<TreeNode> expressionMenu) {
		TreeNode list = new TreeNode("MATH");
		expressionMenu.add(list);
		MagnifierPopulator.addHelpItem(list, "Dot","computes the vector dot product","help/functions/Dot.xml",
				new ActionCallback<Boolean, KeyboardHost>() {
			@Override
			public Boolean onAction(KeyboardHost context, View view) {
				context.isEnabledFor(OperatorHolder.createDotOperator());
				return Boolean.FALSE;
			}
		});
		MagnifierPopulator.addHelpItem(list, "Angle(vectorA,vectorB)","Return angle between two vectors",
				"help/functions/VectorAngle.xml",
				new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost context, View view) {
						context.isVisibleFor(FunctionFactory.function("VectorAngle"));
						return Boolean.FALSE;
					}
				});
		MagnifierPopulator.addHelpItem(list, "Normalize(vector) (Unit Vector)","Calculates the normalized vector (or unit vector)",
				"help/functions/Normalize.xml",
				new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost context, View view) {
						context.isVisibleFor(FunctionFactory.function("Normalize"));
						return Boolean.FALSE;
					}
				});
		MagnifierPopulator.addHelpItem(list, "Cross(vector1,vector2)","Cross product",
				"help/functions/Cross.xml",
				new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost context, View view) {
						// Cross is looked up through functionWithAlias, with the same string given
						// for both arguments.
						context.isVisibleFor(FunctionFactory.functionWithAlias("Cross","Cross"));
						return Boolean.FALSE;
					}
				});
		MagnifierPopulator.addHelpItem(list, "Projection(vector1, vector2)",
				"Find the orthogonal projection of `vector1` onto another `vector2`",
				"help/functions/Projection.xml",
				new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost context, View view) {
						context.isVisibleFor(FunctionFactory.function("Projection"));
						return Boolean.FALSE;
					}
				});
	}
}
