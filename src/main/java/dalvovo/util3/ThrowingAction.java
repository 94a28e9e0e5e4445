package dalvovo.util3;

@FunctionalInterface
public interface ThrowingAction {
    void call() throws Exception;
}
