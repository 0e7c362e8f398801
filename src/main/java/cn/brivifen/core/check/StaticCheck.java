/*
 * Validates a bean's fields against their Verfication annotations by reflection. check collects
 * the annotated fields of the class and its superclasses, reads each bean property through its
 * getter, and then runs the rules in a fixed order: not-null, string length and pattern, non-empty
 * list, numeric range, foreign key, and uniqueness. The first failure throws a CheckDtoException
 * and ends the pass. The foreign-key and uniqueness rules query the database through MyBatis-Plus
 * active-record Model instances. When isSimpleDto is false, null values skip every rule, and the
 * uniqueness query leaves out the row holding the bean's own id.
 */
package cn.brivifen.core.check;

import cn.brivifen.core.base.dto.BaseDTO;
import cn.brivifen.core.exception.CheckDtoException;
import cn.brivifen.core.exception.GunsExceptionEnum;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.mapper.Wrapper;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * 注解校验
 *
 */
public class StaticCheck {

    /**
     * Uses the full pass, where null values are still checked against notNull.
     */
    public static void check(Object bean) {
        check(bean, true);
    }

    public static void check(Object bean, boolean isSimpleDto) throws CheckDtoException {
        try {
            // Keyed by field name so property names can be matched to annotated fields;
            // superclasses are visited after the subclass, so a same-named superclass field
            // overwrites the subclass entry.
            Map<String, Field> map = new HashMap<String, Field>();
            setClassFields(map, bean);

            PropertyDescriptor[] pds = Introspector.getBeanInfo(bean.getClass())
                    .getPropertyDescriptors();
            for (PropertyDescriptor pd : pds) {
                Field f = map.get(pd.getName());
                // The getter runs before the annotation test, so every readable property's getter
                // is invoked, annotated or not, including getClass.
                Object fieldValue = pd.getReadMethod().invoke(bean);
                if(f==null) {
                    continue;
                }
                // In this mode a null value skips all rules for the field, notNull included.
                if(!isSimpleDto&&fieldValue==null) {
                    continue;
                }
                Verfication v = f.getAnnotation(Verfication.class);
                checkAll(v, fieldValue, bean, f, isSimpleDto);
            }

        } catch (IntrospectionException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new CheckDtoException(GunsExceptionEnum.SYSTEM_ERROR_INKNIWN_REASON);
        }

    }

    /**
     * Order matters: the first failing rule throws, so a missing required value is reported before
     * any database query runs.
     */
    private static void checkAll(Verfication v, Object fieldValue, Object bean, Field f, boolean isSimpleDto) {
        checkNotNull(v, fieldValue, f);
        checkStr(v, fieldValue, f);
        checkEmptyList(v, fieldValue, f);
        checkRange(v, fieldValue, f);
        checkForeign(v, fieldValue);
        checkUnique(v, fieldValue, bean, isSimpleDto);
    }
    /**
     * 检查是否唯一
     * @param v
     * @param fieldValue
     * @param bean
     * @param isSimpleDto
     */
    private static void checkUnique(Verfication v, Object fieldValue, Object bean, boolean isSimpleDto) {
        String vName = v.name();

        String unique = v.unique();
        Class<? extends Model> model = v.entity();
        // The cast runs before the early return, so any bean with an annotated field must be a
        // BaseDTO.
        BaseDTO baseDTO = (BaseDTO)bean;
        // Runs only when unique names a column and entity directly extends Model; the default
        // Model.class fails this, since no class is its own superclass, and so does an entity that
        // extends Model through an intermediate class.
        if(StringUtils.isEmpty(unique)||!model.getSuperclass().equals(Model.class)) {
            return;
        }
        try {
            Wrapper<Model> wrapper;
            if (isSimpleDto) {
                wrapper = getWrapper(model.newInstance(), fieldValue,unique);
            } else {
                // The row with the bean's own id is excluded, so the record being validated does
                // not count as its own duplicate.
                Long id = baseDTO.getId();
                wrapper = getWrapper(model.newInstance(), fieldValue,unique)
                    .ne("id", id);
            }
            Model record = model.newInstance();
            List<Model> list = record.selectList(wrapper);
            if (!list.isEmpty()) {
                throw new CheckDtoException(401, vName + "已存在！");
            }
        } catch(CheckDtoException e) {
            throw new CheckDtoException(401, vName + "已存在！");
        } catch (Exception e) {
            e.printStackTrace();
            throw new CheckDtoException(GunsExceptionEnum.SYSTEM_ERROR_INKNIWN_REASON);
        }

    }

    /**
     * Adds column = value once for each field declared directly on the entity class, and also adds
     * is_deleted = 0 for a field whose text contains isDeleted. The conditions are ANDed, so a
     * class with three fields, one of them isDeleted, gives column = value three times and
     * is_deleted = 0 once. An entity with no declared fields gives a wrapper with no conditions.
     */
    private static Wrapper<Model> getWrapper(Model model, Object fieldValue, String column) {
        Field[] fields = model.getClass().getDeclaredFields();
        Wrapper<Model> wrapper = new EntityWrapper<>();
        for (Field field : fields) {
            // Field.toString() includes modifiers, type and the qualified name, so this is a
            // substring test on the whole declaration text.
            if(field.toString().indexOf("isDeleted") == -1 ) {
                wrapper = wrapper.eq(column, fieldValue);
            } else {
                wrapper = wrapper.eq(column, fieldValue).eq("is_deleted", 0);
            }
        }
        return wrapper;
    }
    /**
     * 检查外键是否存在
     * @param v
     * @param fieldValue
     */
    private static void checkForeign(Verfication v, Object fieldValue) {
        String vName = v.name();
        Class<? extends Model> foreign = v.forenign();
        // Skips null values and any forenign class that does not directly extend Model, the
        // default included.
        if (fieldValue == null || !foreign.getSuperclass().equals(Model.class)) {
            return;
        }
        try {
            Model record = foreign.newInstance();
            // Matches the value against the referenced entity's id column, adding is_deleted = 0
            // when that entity declares an isDeleted field.
            Wrapper<Model> wrapper = getWrapper(record, fieldValue, "id");
            Model referenced = record.selectOne(wrapper);
            if (referenced == null) {
                throw new CheckDtoException(401, vName + "不存在！");
            }
        } catch (CheckDtoException e) {
            throw new CheckDtoException(401, vName + "不存在！");
        } catch(Exception e) {
            e.printStackTrace();
            throw new CheckDtoException(GunsExceptionEnum.SYSTEM_ERROR_INKNIWN_REASON);
        }
    }

    /**
     * Only Integer, Long, Double and BigDecimal values (primitive int, long and double fields
     * included) are converted. Fractions are truncated toward zero, for example 3.9 becomes 3.
     */
    private static void checkRange(Verfication v, Object fieldValue, Field f) {
        if (fieldValue != null) {
            try {
                // Values of other types keep this placeholder and are still compared; with the
                // default min and max neither test fires.
                long value = Integer.MAX_VALUE;
                if (fieldValue instanceof Integer) {
                    value = (Integer) fieldValue;
                } else if (fieldValue instanceof Long) {
                    value = (Long) fieldValue;
                } else if (fieldValue instanceof Double) {
                    value = new Double(fieldValue.toString()).longValue();
                } else if (fieldValue instanceof BigDecimal) {
                    // BigDecimal passes through double before the cast truncates it, so digits
                    // beyond double precision are lost.
                    value = (long) new BigDecimal(fieldValue.toString()).doubleValue();
                }
                checkMinMax(v, fieldValue, value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                throw new CheckDtoException(GunsExceptionEnum.SYSTEM_ERROR_INKNIWN_REASON);
            }
        }
    }

    /**
     * max is enforced only when set below Integer.MAX_VALUE, and min only when set above
     * Integer.MIN_VALUE + 1; both bounds are inclusive, so with max 100 a value of 100 passes and
     * 101 fails.
     */
    private static void checkMinMax(Verfication v, Object fieldValue, long value) {
        String vName = v.name();
        boolean isCheckMax = v.max() < Integer.MAX_VALUE && fieldValue != null && value > v.max();
        if (isCheckMax) {
            throw new CheckDtoException(401, vName + "不能大于" + v.max() + "！");
        }
        boolean isCheckMin = v.min() > Integer.MIN_VALUE
                + 1 && fieldValue != null && value < v.min();
        if (isCheckMin) {
            throw new CheckDtoException(401, vName + "不能小于" + v.min() + "！");
        }
    }

    /**
     * Applies only to fields declared as List or a subtype; with notEmptyList set, both null and
     * an empty list fail.
     */
    private static void checkEmptyList(Verfication v, Object fieldValue, Field f) {
        String vName = v.name();
        boolean vNotEmptyList = v.notEmptyList();
        if (List.class.isAssignableFrom(f.getType())) {
            List fieldValueList = (List) fieldValue;
            if (vNotEmptyList) {
                if (fieldValueList == null || fieldValueList.isEmpty()) {
                    throw new CheckDtoException(401, vName + "不能为空List！");
                }
            }
        }
    }

    /**
     * Length and pattern rules apply only to fields declared exactly as String.
     */
    private static void checkStr(Verfication v, Object fieldValue, Field f) {
        if (f.getType() != null && f.getType().equals(String.class)) {
            checkStrLen(v, fieldValue);
            checkStrRegx(v, fieldValue);
        }
    }

    private static void checkStrRegx(Verfication v, Object fieldValue) {
        String vName = v.name();
        String fieldValueStr = (String) fieldValue;
        String[] vRegx = v.regx();
        // regx is a pair: the pattern, then the message suffix shown on a mismatch; any other
        // length, including the default empty array, disables the check.
        if (vRegx != null && vRegx.length == 2) {
            // Null or empty strings skip the pattern, and matches() requires the whole string to
            // fit, e.g. [0-9]+ rejects 12a.
            boolean isMismatch = !StringUtils.isEmpty(fieldValueStr)
                    && !Pattern.compile(vRegx[0]).matcher(fieldValueStr)
                    .matches();
            if (isMismatch) {
                throw new CheckDtoException(401, vName + vRegx[1] + "！");
            }
        }
    }

    private static void checkStrLen(Verfication v, Object fieldValue) {
        String vName = v.name();
        String str = (String) fieldValue;
        // Counts UTF-16 chars via String.length(), not getStringActualLength; limits are inclusive
        // and 0 disables each, e.g. maxlength 5 accepts abcde and rejects abcdef.
        boolean isCheckMaxLen = v.maxlength() > 0 && str != null && str.length() > v.maxlength();
        if (isCheckMaxLen) {
            throw new CheckDtoException(401, vName + "不能超过" + v.maxlength() + "个字符！");
        }
        boolean isCheckMinLen = v.minlength() > 0 && str != null && str.length() < v.minlength();
        if (isCheckMinLen) {
            throw new CheckDtoException(401, vName + "不能小于" + v.minlength() + "个字符！");
        }
    }

    private static void checkNotNull(Verfication v, Object fieldValue, Field f) {
        String vName = v.name();
        boolean vNotNull = v.notNull();
        if (vNotNull && fieldValue == null) {
            throw new CheckDtoException(401, vName + "不能为空！");
        }
        // For text, notNull means not blank: an empty or whitespace-only string also fails.
        if (vNotNull && f.getType().equals(String.class)) {
            if (StringUtils.isBlank((String) fieldValue)) {
                throw new CheckDtoException(401, vName + "不能为空！");
            }
        }
    }

    /**
     * Walks from the bean's class up through its superclasses, stopping before Object, and keeps
     * only fields carrying Verfication.
     */
    private static void setClassFields(Map<String, Field> map, Object bean) {
        Class<?> cls = bean.getClass();
        do {
            Field[] fields = cls.getDeclaredFields();
            for (Field f : fields) {
                Verfication val = f.getAnnotation(Verfication.class);
                if (val != null) {
                    map.put(f.getName(), f);
                }
            }
            cls = cls.getSuperclass();
        } while (cls != null && cls != Object.class);
    }

    /**
     * Characters in U+4E00 to U+9FBB and in U+FF00 to U+FFFF count 2, all others count 1, and null
     * or whitespace-only input counts 0; e.g. 中文ab gives 2+2+1+1 = 6.
     */
    public static int getStringActualLength(String str) {
        if (isBlank(str)) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); ++i) {
            if (isChineseChar(str.charAt(i))) {
                length += 2;
            } else if (isFullSpaceChar(str.charAt(i))) {
                length += 2;
            } else {
                length += 1;
            }
        }
        return length;
    }

    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        if (str.trim().length() == 0) {
            return true;
        }
        return false;
    }

    private static boolean isFullSpaceChar(char ch) {
        if (ch >= '\uff00' && ch <= '\uffff') {
            return true;
        }
        return false;
    }

    private static boolean isChineseChar(char ch) {
        if (ch >= '\u4e00' && ch <= '\u9fbb') {
            return true;
        }
        return false;
    }
}
