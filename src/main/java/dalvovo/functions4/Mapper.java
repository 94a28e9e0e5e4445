package dalvovo.functions4;

public interface Mapper<I, O> {

    O apply(I expr);
}
