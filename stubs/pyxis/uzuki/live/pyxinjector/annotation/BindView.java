/*
 * Stand-in for PyxInjector's BindView annotation: the view's id; without one the field's name is the id.
 */
package pyxis.uzuki.live.pyxinjector.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default 0;
}
