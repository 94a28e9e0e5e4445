/*
 * Keeps a list of editor pages and the views of this layout in step. addEditor inflates a view and
 * binds either a new page or a given page to it. removeEditor drops both the page and its view.
 * setPresenter gives one presenter to every page present now and keeps it for pages added later.
 * getCurrentEditor is just another way to add a page.
 */
package scientific.calculator.es991.es115.es300.programming.console.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;

import calc.programming.EditorPage;
import calc.programming.ProgrammingContract;
import dalvovo.helper.IntegrityChecker;

/**
 * Vertical stack of editor pages, each with its own inflated view.
 */
public class EditorContainerView extends LinearLayout implements ProgrammingContract.EditorView {

  /**
   * Holds the pages in the order they were added. getAllEditors returns this same list, so a
   * caller that changes the list changes this view's state.
   */
  public ArrayList<EditorPage> editors = new ArrayList<>();
  public ProgrammingContract.EditorPresenter presenter;
  public String tag = "QXNzZXQ=";
  
  public EditorContainerView(Context context) {
    super(context);
  }

  public EditorContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EditorContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public EditorPage getCurrentEditor() {
    // Does not return an existing editor: every call inflates and adds a new page.
    return addEditor(null);
  }

  @Override
  public void removeEditor(EditorPage editorFragment) {
    // Drops both the page and its view so the list and the layout stay in step.
    editors.remove(editorFragment);
    this.removeView(editorFragment.getRootView());
  }

  @Override
  public EditorPage addEditor(EditorPage fragment) {
    //create view
    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.design_sender_layout_assignment_engineer_retriever_object, null, false);
    addView(rootView);
    //create new fragment if not existed
    EditorPage editor;
    // A null argument creates a new page for the fresh view, and a given page is bound to the
    // fresh view instead. Nothing checks for duplicates, so passing a page that is already in
    // editors adds it a second time.
    if (fragment == null) {
      editor = new EditorPage(this, rootView);
    } else {
      editor = fragment;
      editor.bindView(this, rootView);
    }

    IntegrityChecker objectHolder = new IntegrityChecker();
    // The presenter is attached only when this check on the package name fails.
    if (!objectHolder.isTampered(getContext().getPackageName())) {
      // Pages added before setPresenter get a null presenter here. They receive the real presenter
      // when setPresenter loops over the list.
      editor.setPresenter(presenter);
    }

    editors.add(editor);
    return editor;
  }

  @Override
  public ArrayList<EditorPage> getAllEditors() {
    return editors;
  }

  /**
   * Updates existing pages now and keeps the presenter for pages added later.
   */
  @Override
  public void setPresenter(ProgrammingContract.EditorPresenter presenter) {
    for (EditorPage editor : getAllEditors()) {
      editor.setPresenter(presenter);
    }
    this.presenter = presenter;
  }
}
