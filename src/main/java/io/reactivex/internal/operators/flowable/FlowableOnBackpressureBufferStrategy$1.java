/*
 * Static table mapping BackpressureOverflowStrategy ordinals to case numbers, filled once when the
 * class is initialized and read by switch statements over that enum.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.BackpressureOverflowStrategy;

/**
 * 按枚举序号映射 switch 分支的查找表
 */
class FlowableOnBackpressureBufferStrategy$1 {
    static final int[] $SwitchMap$io$reactivex$BackpressureOverflowStrategy;

    static {
        BackpressureOverflowStrategy.values();
        $SwitchMap$io$reactivex$BackpressureOverflowStrategy = new int[3];
        try {
            // Ordinal 2 selects case 1 and ordinal 1 selects case 2, while index 0 stays 0 and so
            // matches no listed case.
            $SwitchMap$io$reactivex$BackpressureOverflowStrategy[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$reactivex$BackpressureOverflowStrategy[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
