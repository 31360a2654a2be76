// Stand-in for the push framework's API (li.rudin.rt.api), which is not to be had here.
package li.rudin.rt.api.cdi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Change id of an injected element: prefix + value + suffix.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ChangeId {
	String value();
	String prefix() default "";
	String suffix() default "";
}
