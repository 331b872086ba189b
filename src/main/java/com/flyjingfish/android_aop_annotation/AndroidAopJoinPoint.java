/*
 * Builds and runs the advice chain for one call of a woven method. Callers set the names and
 * types, then call setArgs with the invoker for the original body, which must happen before
 * execute(). execute() finds the method's declared annotations and wraps the invoker in a CutStep
 * for each annotation with a registered point cut and a MatchStep for each resolvable match-class
 * name. It then calls the outermost step, and each step gives its cut a ProceedJoinPoint whose
 * proceed() calls the next step.
 */
package com.flyjingfish.android_aop_annotation;

import com.flyjingfish.android_aop_annotation.base.BasePointCut;
import com.flyjingfish.android_aop_annotation.base.MatchClassMethod;
import com.flyjingfish.android_aop_annotation.utils.AndroidAopBeanUtils;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * One call of a woven method. The woven method fills it (match-class cut names, parameter types,
 * parameter names, return type, arguments and the original body) and runs it with
 * execute(): the point cuts of the method's annotations run in order, each going on through its join
 * point, and the last one reaches the original body.
 */
public final class AndroidAopJoinPoint {
    private final String targetMethodName;
    private final Object target;
    private final String originalMethodName;
    private final Class<?> targetClass;
    /**
     * Empty defaults let execute() run when a setter was never called.
     */
    private String[] cutMatchClassNames = new String[0];
    private Class<?>[] argClasses = new Class<?>[0];
    private String[] argNames = new String[0];
    private Class<?> returnType = Void.TYPE;
    private Object[] args;
    private InvokeMethod invokeMethod;

    public AndroidAopJoinPoint(String targetMethodName, Object target, String originalMethodName, Class<?> targetClass) {
        this.targetMethodName = targetMethodName;
        this.target = target;
        this.originalMethodName = originalMethodName;
        this.targetClass = targetClass;
    }

    public void setCutMatchClassNames(String[] cutMatchClassNames) {
        this.cutMatchClassNames = cutMatchClassNames;
    }

    public void setArgClasses(Class<?>[] argClasses) {
        this.argClasses = argClasses;
    }

    public void setArgNames(String[] argNames) {
        this.argNames = argNames;
    }

    public void setReturnType(Class<?> returnType) {
        this.returnType = returnType;
    }

    public void setArgs(Object[] args, InvokeMethod invokeMethod) {
        // A null argument array becomes empty, so point cuts and the invoker get an array rather
        // than null.
        this.args = args == null ? new Object[0] : args;
        this.invokeMethod = invokeMethod;
    }

    public Object execute() {
        Method method = null;
        try {
            // Only a method declared on targetClass itself, with exactly these parameter types, is
            // found; otherwise no annotation cuts run and each parameter gets an empty annotation
            // list.
            method = targetClass.getDeclaredMethod(targetMethodName, argClasses);
        } catch (NoSuchMethodException ignored) {
        }
        Annotation[][] parameterAnnotations = method != null
                ? method.getParameterAnnotations() : new Annotation[argClasses.length][0];
        AopMethod aopMethod = new AopMethod(targetMethodName, argNames, parameterAnnotations);
        InvokeMethod step = invokeMethod;
        if (method != null) {
            Annotation[] annotations = method.getAnnotations();
            // Wrapping from the last annotation back makes the first one outermost: for [A, B], B
            // wraps the invoker, then A wraps B, so A runs first and B just before the body.
            for (int i = annotations.length - 1; i >= 0; i--) {
                BasePointCut<?> cut = AndroidAopBeanUtils.getPointCut(target, annotations[i].annotationType().getName());
                if (cut != null) {
                    step = new CutStep(cut, annotations[i], aopMethod, step);
                }
            }
        }
        // Match-class steps wrap after the annotation steps, so they run before every annotation
        // cut.
        for (int i = cutMatchClassNames.length - 1; i >= 0; i--) {
            MatchClassMethod cut = AndroidAopBeanUtils.getMatchClassMethod(cutMatchClassNames[i]);
            if (cut != null) {
                step = new MatchStep(cut, targetMethodName, aopMethod, step);
            }
        }
        return step.invoke(target, args);
    }

    /**
     * A cut that never calls proceed() stops the chain, and the body doesn't run.
     */
    private static final class CutStep implements InvokeMethod {
        private final BasePointCut<?> cut;
        private final Annotation annotation;
        private final AopMethod method;
        private final InvokeMethod next;

        CutStep(BasePointCut<?> cut, Annotation annotation, AopMethod method, InvokeMethod next) {
            this.cut = cut;
            this.annotation = annotation;
            this.method = method;
            this.next = next;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Object invoke(Object target, Object[] args) {
            // Every step passes the same args array along, so a cut that changes elements of
            // getArgs() changes what later cuts and the body receive.
            return ((BasePointCut) cut).invoke(new ProceedJoinPoint(target, args, method, next), annotation);
        }
    }

    private static final class MatchStep implements InvokeMethod {
        private final MatchClassMethod cut;
        private final String methodName;
        private final AopMethod method;
        private final InvokeMethod next;

        MatchStep(MatchClassMethod cut, String methodName, AopMethod method, InvokeMethod next) {
            this.cut = cut;
            this.methodName = methodName;
            this.method = method;
            this.next = next;
        }

        @Override
        public Object invoke(Object target, Object[] args) {
            return cut.invoke(new ProceedJoinPoint(target, args, method, next), methodName);
        }
    }
}
