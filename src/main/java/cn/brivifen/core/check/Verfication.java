/*
 * Declares per-field validation rules that StaticCheck reads at runtime. Each numeric default is a
 * sentinel that StaticCheck treats as unset, and forenign and entity take effect only when set to
 * a class that directly extends Model.
 */
package cn.brivifen.core.check;

import com.baomidou.mybatisplus.activerecord.Model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体属性校验
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Verfication {

    // Prefixes every error message, followed by a rule-specific suffix such as the not-empty text.
    String name();

    boolean notNull() default false;

    String[] regx() default {};
    //当属性为字符串类型 ，可以设置该设置最大长度 不设置则不校验
    int maxlength() default 0;

    int minlength() default 0;

    boolean notEmptyList() default false;
    //当数值属性时，可以设置最小值，不设置则不校验
    int min() default Integer.MIN_VALUE + 1;
    //当数值属性时，可以设置最大值，不设置则不校验
    int max() default Integer.MAX_VALUE;
    //当该字段为外键属性时，引用主表实体
    Class<? extends Model> forenign() default Model.class;

    /**
     * 唯一性约束字段对应的主表实体
     *
     * @return
     */
    Class<? extends Model> entity() default Model.class;

    /**
     * 唯一性约束字段
     *
     * @return
     */
    String unique() default "";
}
