package dalvovo.ui3;

import androidx.annotation.Keep;
import dalvovo.matrixtoken.AbstractMatrixToken;

public interface MatrixSelector {
    /**
     * Keep2 tags this entry point with its category and chapter.
     */
    @Keep(category = "Selecting a Matrix", chapter = "Chapter 10: Matrices")
    void selectMatrix(AbstractMatrixToken selectedMatrixToken);
}
