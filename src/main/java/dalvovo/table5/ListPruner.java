package dalvovo.table5;

/** Named only as a field, parameter or return type; nothing reads its members. */
public class ListPruner {
}
