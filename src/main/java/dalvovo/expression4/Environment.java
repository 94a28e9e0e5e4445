package dalvovo.expression4;

// Passed to evaluation calls; carries no state of its own
public class Environment {
}
