package dalvovo.table;

import java.io.InputStreamReader;
import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.time.LocalDateTime;

import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.expression5.ExpressionList;
import dalvovo.table2.TableInput;
import dalvovo.table2.TableResult;

public class SettingsHolder {
    public interface SelectionCallback extends EditorContract.EditorCallbacks {
        void onSelect(AbstractCommand.ResultCallback callback);
    }

    public interface ViewCallback extends EditorContract.CursorController {
        TableInput getPresenter();

        void showInput();

        void setRowValues(ExpressionList tex);

        void updateCell(int i, ExpressionList gx, ExpressionList hx);
        void hideTable();
        void showResult(TableResult prediction);
    }

    protected DateFormatSymbols dateSymbols;
    private InputStreamReader reader;
    public LocalDateTime dateTime;

    public LocalDate date;
    private String text = "";
    public String label = "";
    public String hint = "";
}
