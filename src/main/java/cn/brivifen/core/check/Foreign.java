package cn.brivifen.core.check;

import com.baomidou.mybatisplus.activerecord.Model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  表示该字段是外键引用字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Foreign {
    /**
     * 引用的主表
     *
     * @return
     */
    Class<? extends Model> model() default Model.class;

    /**
     * 此字段不存在的错误提示
     */
    String errMsg();
}
