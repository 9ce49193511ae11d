package z6;

import kotlin.jvm.functions.Function1;

/** A one-argument function (the reward actions' type); a is the same call as Function1.invoke. */
public interface l_2 extends Function1<Object, Object> {
    Object a(Object arg);

    @Override
    default Object invoke(Object arg) {
        return a(arg);
    }
}
