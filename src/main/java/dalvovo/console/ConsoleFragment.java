/*
 * Runs a console screen where code typed into an editor is evaluated in the background and each
 * result is placed at the top of a scrolling history. onViewCreated loads the last saved
 * worksheet, then wires the history adapter, the theme colours and the buttons. Pressing run saves
 * the history and input, shows a progress indicator and starts a parse task whose outcome arrives
 * in onResult or onError. onError and a successful onResult each build a ConsoleEntry and hand it
 * to addEntry. The worksheet list is shared with the adapter, so changes to it here are followed
 * by adapter notifications.
 */
package dalvovo.console;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.ide.editor.view.CodeEditor;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.programming.document.MarkdownDocumentActivity;
import scientific.calculator.es991.es115.es300.view.dragbutton.ExporterLinkerMapTrimmer;

import dalvovo.Fn.BuiltinSymbol;
import dalvovo.expr.ExpressionConverter;
import dalvovo.document.FunctionDocumentItem;
import dalvovo.document.FunctionRegistry;
import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.TeXUtilities;
import calc.result.EvaluationResult;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.json.JsonException;
import dalvovo.editor4.SymbolKeyboardFragment;
import dalvovo.converter.MenuController;
import calc.programming.ProgrammingContract;
import calc.programming.ProgrammingPresenter;
import dalvovo.settings2.AppPreferences;
import dalvovo.functions5.ItemAdapter;
import dalvovo.u5.EditorTheme;
import dalvovo.util3.AppLog;
import dalvovo.util3.ClipboardUtils;
import dalvovo.util3.FileStreamUtils;
import dalvovo.util3.UiUtils;

public class ConsoleFragment extends SymbolKeyboardFragment
    implements ItemAdapter.ItemClickListener, ProgrammingPresenter.ParseCallback {
  /**
   * Serves two purposes: it is the fragment argument that carries initial editor text, and it is
   * the preferences key under which the editor text is saved.
   */
  public static final String EXTRA_INPUT = "ProgrammingConsoleDocument.EXTRA_INPUT";
  private static final String LOG_TAG = "CallbackLanderPointSynthesizer";
  /**
   * Request codes matched in onRequestPermissionsResult and onActivityResult to tell the
   * permission reply and the file-picker result apart from other requests.
   */
  private static final int REQUEST_PERMISSION = 2444;
  private static final int REQUEST_PICK_FILE = 1132;
  private ProgrammingContract.EditorPresenter taskRunner;
  private CodeEditor editor;
  private RecyclerView historyList;
  private View progressView;
  private TextView runLabel;
  private Worksheet entries;
  private HistoryStore historyStore;
  private AppPreferences settings;
  private EntryAdapter adapter;
  private MathEvaluator serviceLocator;

  private boolean canPickFile() {
    return true;
  }

  /**
   * Empty editor text ends here without saving or evaluating. A leading ">>" prompt is stripped
   * only from the evaluated copy: ">>1+2" evaluates "1+2", while saveInput still stores the text
   * with the prompt. Saving happens before the asynchronous run starts, so it is kept even if no
   * callback arrives.
   */
  private void runCode() {
    String code = editor.getText().toString();
    if (code.isEmpty()) {
      return;
    }
    if (code.startsWith(">>")) {
      code = code.substring(">>".length());
    }
    if (getContext() != null) {
      FirebaseAnalytics.getInstance(getContext()).logEvent("programming_click_run", new Bundle());
    }
    persistHistory();
    saveInput();
    showProgress();
    executeProgram(code);
  }

  private void showResultView() {
    progressView.setVisibility(View.GONE);
    runLabel.setVisibility(View.VISIBLE);
  }

  private void openFilePicker() {
    if (!canPickFile()) return;
    Intent chooseFile = new Intent();
    chooseFile.setType("*/*");
    chooseFile.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(chooseFile, REQUEST_PICK_FILE);
  }

  /**
   * Also creates settings, which setupEditor, saveInput and persistHistory rely on. It must run
   * before the adapter is built, because EntryAdapter keeps this worksheet object. A missing or
   * empty last name, or any exception while loading, yields a fresh worksheet.
   */
  private void loadHistory() {
    historyStore = new HistoryStore(getContext());
    settings = AppPreferences.create(getContext());
    String lastFile = settings.getLastEditedDocument();
    if (lastFile != null && !lastFile.isEmpty()) {
      try {
        entries = historyStore.load(lastFile);
      } catch (Exception e) {
        entries = historyStore.createNew();
      }
    } else {
      entries = historyStore.createNew();
    }
  }

  public static ConsoleFragment newInstance(String extraInput) {
    Bundle args = new Bundle();
    args.putString(EXTRA_INPUT, extraInput);
    ConsoleFragment fragment = new ConsoleFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The fragment itself is the callback, so the outcome comes back through onResult or onError.
   * The pool executor lets runs overlap, so results of rapid runs can be added in a different
   * order from their start.
   */
  private void executeProgram(String input) {
    taskRunner.createParseTask(serviceLocator, this, input)
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Records the worksheet name as the last edited document, so that loadHistory reopens it next
   * time. Save failures are only printed, and the screen carries on.
   */
  private void persistHistory() {
    try {
      settings.setLastEditedDocument(entries.getName());
      historyStore.save(entries);
    } catch (JsonException | IOException e) {
      e.printStackTrace();
    }
  }

  private void saveInput() {
    settings.setStringValue(EXTRA_INPUT, editor.getText().toString());
  }

  /**
   * Relies on editor, runLabel and settings already being assigned, which onViewCreated does
   * before calling it.
   */
  private void setupEditor(View rootView) {
    CardView editorLayout = (CardView) rootView.findViewById(R.id.processor_teacher_range_offset);
    Context context = editor.getContext();
    final ItemAdapter adapter =
        new ItemAdapter(
            context, android.R.layout.simple_list_item_1, FunctionRegistry.loadFunctions(context));
    adapter.setItemClickListener(this);
    // Text passed through newInstance wins only once. The argument is removed after use, so a
    // later view recreation falls back to the text saved in preferences under the same key.
    if (getArguments() != null
        && getArguments().containsKey(EXTRA_INPUT)
        && getArguments().get(EXTRA_INPUT) != null) {
      editor.setText(getArguments().getString(EXTRA_INPUT));
      getArguments().remove(EXTRA_INPUT);
    } else {
      editor.setText(settings.getString(EXTRA_INPUT, ""));
    }
    editor.setAdapter(adapter);
    editor.setThreshold(2);
    editor.getDocument().setPath("mathematica");
    EditorTheme colorScheme = editor.getEditorTheme();
    // With a null theme the layout keeps its default colours. Otherwise the editor card, editor
    // text, run label, clear, paste and copy labels and the symbol panel all take the theme's
    // colours.
    if (colorScheme != null) {
      editorLayout.setCardBackgroundColor(colorScheme.getBackgroundColor());
      editor.setTextColor(colorScheme.getTextColor());
      runLabel.setTextColor(colorScheme.getTextColor());
      TextView textView = (TextView) rootView.findViewById(R.id.relation_registrar_binary_brokerage);
      textView.setTextColor(colorScheme.getTextColor());
      TextView paste = (TextView) rootView.findViewById(R.id.compressor_allocator_confirmer);
      paste.setTextColor(colorScheme.getTextColor());
      TextView copy = (TextView) rootView.findViewById(R.id.hub_host_emphasizer_surveyor_organizer);
      copy.setTextColor(colorScheme.getTextColor());
      View symbolPanel = rootView.findViewById(R.id.surveyor_script_attributor_reducer);
      symbolPanel.setBackground(new ColorDrawable(colorScheme.getPanelTheme().getBackgroundColor()));
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // If request is cancelled, the result arrays are empty.
    if (requestCode == REQUEST_PERMISSION && grantResults.length > 0) {
      // Only the first result is checked, so the picker opens when the first requested permission
      // is granted.
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        openFilePicker();
      }
    }
  }

  private void showProgress() {
    runLabel.setVisibility(View.GONE);
    progressView.setVisibility(View.VISIBLE);
  }

  /**
   * New entries go to index 0, and the list is trimmed from the end to at most 100 entries, with a
   * notification for each removal. For example, 100 entries plus one gives 101, and index 100, the
   * oldest, is removed.
   */
  private void addEntry(ConsoleEntry consoleEntry) {
    showResultView();

    entries.add(0, consoleEntry);
    adapter.notifyItemInserted(0);

    while (entries.size() > 100) {
      int lastIndex = entries.size() - 1;
      entries.remove(lastIndex);
      adapter.notifyItemRemoved(lastIndex);
    }
    historyList.scrollToPosition(0);
  }

  /**
   * Order matters here. loadHistory must create entries and settings before the adapter and
   * setupEditor use them. runLabel and progressView must be found before setupEditor colours the
   * label and bindClickListeners attaches the run action.
   */
  @Override
  public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(rootView, savedInstanceState);
    Context context = getContext();
    this.taskRunner = new ProgrammingPresenter(null, context);
    this.serviceLocator = MathEvaluator.create(true);
    loadHistory();
    editor = (CodeEditor) rootView.findViewById(R.id.printer_observer_feature_indicator);
    historyList = (RecyclerView) rootView.findViewById(R.id.excepter_porter_resequencer_compressor);
    FragmentActivity activity = getActivity();
    historyList.setLayoutManager(new LinearLayoutManager(context));
    adapter = new EntryAdapter(activity, context, entries);
    historyList.setAdapter(adapter);

    historyList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

    runLabel = (TextView) rootView.findViewById(R.id.option_kernel_mutator_restorer);
    progressView = rootView.findViewById(R.id.latcher_resonator_attribute_riskanalyzer);

    progressView.setVisibility(View.GONE);

    setupEditor(rootView);

    bindClickListeners(rootView);

    LinearLayout symbolRow0 = (LinearLayout) rootView.findViewById(R.id.conservator_printer_array_locale);
    ExporterLinkerMapTrimmer caretConfig =
        (ExporterLinkerMapTrimmer) rootView.findViewById(R.id.schema_macro_algorithm_skimmer);

    populateSymbolRows(symbolRow0, rootView, caretConfig);
  }

  /**
   * Builds three renderings of one expression: HTML, TeX using the engine's relaxed-syntax
   * setting, and long plain text. If any step throws, no entry is added; the progress indicator is
   * only swapped back to the run label.
   */
  @Override
  public void onResult(EvaluationResult result, String input) {
    try {
      String html = BuiltinSymbol.toHtml(result.getExpression());
      String latexText = null;
      String nonLatex = null;
      EvalEngine engine = this.serviceLocator.getKernelLink().getEvalEngine();
      TeXUtilities symbolicFormatter = new TeXUtilities(engine, engine.isRelaxedSyntax());
      StringWriter latexWriter = new StringWriter();
      symbolicFormatter.toTeX(result.getExpression(), latexWriter);
      latexText = latexWriter.toString();
      nonLatex = ExpressionConverter.toLongText(result.getExpression());
      ConsoleEntry consoleEntry = new ConsoleEntry(input, nonLatex, latexText, null, html);
      consoleEntry.setStdErr(result.getError());
      consoleEntry.setStdOut(result.getOutput());
      addEntry(consoleEntry);
    } catch (Exception e) {
      AppLog.debugError(LOG_TAG, e);
      showResultView();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_PICK_FILE) {
      if (resultCode == Activity.RESULT_OK) {
        if (data == null) return;
        Uri uri = data.getData();
        if (uri == null) return;
        if (getContext() == null) return;
        try {
          InputStream fileInput = getContext().getContentResolver().openInputStream(uri);
          if (fileInput == null) return;
          // The 128 KB cap is 131072 bytes as reported by available(), which only estimates the
          // readable bytes. When it reports 0, the check is skipped and the whole stream is read.
          if (fileInput.available() > 0
              && /* max 128kb */ fileInput.available() > (1024 * 128)) {
            /* file too big */
            Toast.makeText(getContext(), "File too large.", Toast.LENGTH_SHORT).show();
            return;
          }
          String content = FileStreamUtils.readText(fileInput);
          editor.setText(content);
          editor.setSelection(content.length());
          fileInput.close();
        } catch (Exception e) {
          AppLog.debugError(LOG_TAG, e);
        }
      }
    }
  }

  /**
   * Errors become text-only rows: the message goes to stdErr and html stays null, so the adapter
   * picks its text layout. A null throwable gives an entry with no error text.
   */
  @Override
  public void onError(Throwable e, String input) {
    addEntry(new ConsoleEntry(input, null, null, e == null ? null : e.getMessage(), null /* html */));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.innovator_depictor_supplier_dockworker_keychain_reinitializer, menu);
    super.onCreateOptionsMenu(menu, inflater);
    MenuController.tintMenu(getContext(), menu);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
        R.layout.achiever_populator_width_judger_procedure_channel_rewriter, container, false);
  }

  /**
   * Clear and paste return focus to the editor. Copy takes the whole editor text; the clipboard
   * write is skipped without a context, but the toast call still runs.
   */
  private void bindClickListeners(View rootView) {
    runLabel.setOnClickListener(v -> runCode());
    rootView
        .findViewById(R.id.relation_registrar_binary_brokerage)
        .setOnClickListener(
            (v) -> {
              editor.setText("");
              editor.requestFocus();
            });

    rootView
        .findViewById(R.id.hub_host_emphasizer_surveyor_organizer)
        .setOnClickListener(
            (v) -> {
              String copied = editor.getText().toString();
              if (getContext() != null) ClipboardUtils.copyToClipboard(getContext(), "", copied);
              UiUtils.showToastResource(getActivity(), R.string.copied, Toast.LENGTH_SHORT);
            });

    rootView
        .findViewById(R.id.compressor_allocator_confirmer)
        .setOnClickListener(
            (v) -> {
              if (getContext() == null) return;
              CharSequence text = ClipboardUtils.getClipboardText(getContext());
              // Nothing happens when the clipboard holds no text; otherwise the editor inserts the
              // text rather than replacing its content.
              if (text == null) return;
              editor.insertText(text);
              editor.requestFocus();
            });
  }

  @Override
  public void onPause() {
    // Keeps the worksheet and any unrun editor text when the screen goes away. Clearing the
    // history relies on this, since the clear action does not save.
    persistHistory();
    saveInput();
    super.onPause();
  }

  @Override
  public void onItemClick(FunctionDocumentItem item) {
    MarkdownDocumentActivity.launch(this, item);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.branch_statekeeper_surface_bookkeeper) {
      // Clears only the in-memory list; the empty worksheet is written on the next run or pause.
      this.entries.clear();
      adapter.notifyDataSetChanged();
      return true;
    } else if (item.getItemId() == R.id.helper_assembler_researcher_container) {
      if (getContext() != null) {
        FirebaseAnalytics.getInstance(getContext())
            .logEvent("programming_import_text_file", new Bundle());
      }
      openFilePicker();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
