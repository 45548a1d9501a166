package constraint;

import java.util.function.Function;

/** Names a constraint controller by its class. */
public final class ControllerName implements Function<Object, CharSequence> {
    public static final ControllerName INSTANCE = new ControllerName();

    @Override
    public CharSequence apply(Object controller) {
        return controller.getClass().getSimpleName();
    }
}
