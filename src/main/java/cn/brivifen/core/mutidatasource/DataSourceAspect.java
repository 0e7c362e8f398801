/*
 * Around advice that puts the name from a method's @DataSource annotation into the thread's
 * data-source holder for the duration of the call.
 */
package cn.brivifen.core.mutidatasource;

import cn.brivifen.core.mutidatasource.annotion.DataSource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.Ordered;

/**
 * 按@DataSource切换数据源，排在事务切面之前，使事务取连接时已选好数据源
 *
 */
@Aspect
public class DataSourceAspect implements Ordered {

    @Around("@annotation(dataSource)")
    public Object around(ProceedingJoinPoint point, DataSource dataSource) throws Throwable {
        DataSourceContextHolder.setDataSourceType(dataSource.name());
        try {
            return point.proceed();
        } finally {
            DataSourceContextHolder.clearDataSourceType();
        }
    }

    @Override
    public int getOrder() {
        // Lower order values take precedence, so this advice wraps any advice ordered above 1.
        return 1;
    }
}
