/*
 * Abstract contract for a reflected member that carries annotations. It exposes the underlying
 * AnnotatedElement, its owning Member, name and type, and annotation lookups, and can derive a
 * member bound to another MemberTarget. Subclasses must define equals and hashCode themselves.
 */
package dalvovo.reflect;

import com.google.j2objc.annotations.ReflectionSupport;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;

@ReflectionSupport(value = ReflectionSupport.Level.FULL)
public abstract class AnnotatedMember {

    public abstract AnnotatedElement getAnnotatedElement();

    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationClass);

    @Override
    public abstract boolean equals(Object o);

    public abstract Class<?> getType();

    public abstract Member getOwner();

    public abstract String getName();

    public abstract boolean hasType(Class<?> type);

    @Override
    public abstract int hashCode();

    public abstract boolean hasAnnotations(Class<? extends Annotation>[] annotations);

    public abstract AnnotatedMember withTarget(MemberTarget target);
}
