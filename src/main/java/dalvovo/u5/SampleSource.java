/*
 * Holds a fixed C++ source text in SAMPLE_CODE, with a few public fields beside it.
 */
package dalvovo.u5;

import java.io.PrintWriter;
import java.text.DecimalFormatSymbols;

public class SampleSource {
    private Short sizeShort;
    public Byte flags;
    public PrintWriter output;
    public DecimalFormatSymbols symbols;
    public StringBuffer buffer() {
        return null;
    }
    /**
     * The text packs many token kinds into one short program: block, line and doc comments,
     * #include, #define and #ifdef directives, a namespace, typedef struct, enum, template class,
     * label, plain and raw string literals, and stream operators. The doubled backslashes make the
     * text itself contain the \n and \g escape sequences inside the C++ strings, while every
     * source line ends with a real newline; the trailing spaces after std::endl are part of the
     * text. Editing any piece changes which constructs the sample shows.
     */
    public static final String SAMPLE_CODE =
            "/*\n" +
                    " * Block comment \n" +
                    " */\n" +
                    "#include <vector>\n" +
                    "\n" +
                    "using namespace std;  // line comment\n" +
                    "namespace foo {\n" +
                    "\n" +
                    "  typedef struct Struct {\n" +
                    "    int field;\n" +
                    "  } Typedef;\n" +
                    "  enum Enum {Foo = 1, Bar = 2};\n" +
                    "\n" +
                    "  Typedef *globalVar;\n" +
                    "  extern Typedef *externVar;\n" +
                    "\n" +
                    "  template<typename T, int N>\n" +
                    "  class Class {\n" +
                    "    T n;\n" +
                    "  public:\n" +
                    "    /**\n" +
                    "     * Semantic highlighting:\n" +
                    "     * Generated spectrum to pick colors for local variables and parameters:\n" +
                    "     *  Color#1 SC1.1 SC1.2 SC1.3 SC1.4 Color#2 SC2.1 SC2.2 SC2.3 SC2.4 Color#3\n" +
                    "     *  Color#3 SC3.1 SC3.2 SC3.3 SC3.4 Color#4 SC4.1 SC4.2 SC4.3 SC4.4 Color#5\n" +
                    "     */\n" +
                    "    void function(int param1, int param2, int param3) {\n" +
                    "      int localVar1, localVar2, localVar3;\n" +
                    "      int *localVar = new int[1];\n" +
                    "      this->n = N;\n" +
                    "      localVar1 = param1 + param2 + localVar3;\n" +
                    "\n" +
                    "    label:\n" +
                    "      printf(\"Formatted string %d\\n\\g\", localVar[0]);\n" +
                    "      printf(R\"**(Formatted raw-string %d\\n)**\", 1);\n" +
                    "      std::cout << (1 << 2) << std::endl;  \n" +
                    "\n" +
                    "    #define FOO(A) A\n" +
                    "    #ifdef DEBUG\n" +
                    "      printf(\"debug\");\n" +
                    "    #endif\n" +
                    "    }\n" +
                    "  };\n" +
                    "}\n";
}
