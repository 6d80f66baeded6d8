// Stand-in for Realm's io.realm.annotations.Ignore: a field that Realm does not store (the Realm
// stand-in, see io.realm.Realm, neither copies nor queries it).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
