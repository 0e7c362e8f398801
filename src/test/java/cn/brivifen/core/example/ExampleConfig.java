/*
 * Spring configuration used by the example and the service tests. It provides an embedded H2
 * database built from example-schema.sql, a MyBatis-Plus session factory and a transaction manager
 * on that same DataSource, a TransactionTemplate for programmatic transactions, and the
 * StaffService bean. Because they share one DataSource, mapper calls join the transactions the
 * manager opens.
 */
package cn.brivifen.core.example;

import com.baomidou.mybatisplus.entity.GlobalConfiguration;
import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.baomidou.mybatisplus.spring.MybatisSqlSessionFactoryBean;

import javax.sql.DataSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * 调用方的Spring配置：内存H2库、MyBatis-Plus、事务，以及员工服务
 */
@Configuration
@EnableTransactionManagement(proxyTargetClass = true)
@MapperScan(basePackages = "cn.brivifen.core.example", markerInterface = BaseMapper.class)
public class ExampleConfig {

    @Bean
    public DataSource dataSource() {
        // A unique name gives each context its own in-memory database, so separate contexts never
        // share rows.
        return new EmbeddedDatabaseBuilder().generateUniqueName(true).setType(EmbeddedDatabaseType.H2)
                .addScript("classpath:example-schema.sql").build();
    }

    @Bean
    public MybatisSqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) {
        GlobalConfiguration globalConfig = new GlobalConfiguration();
        // Maps camel-case properties to underscore columns, so deptId becomes dept_id.
        globalConfig.setDbColumnUnderline(true);
        MybatisSqlSessionFactoryBean factory = new MybatisSqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setGlobalConfig(globalConfig);
        return factory;
    }

    @Bean
    public DataSourceTransactionManager transactionManager(DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }

    @Bean
    public TransactionTemplate transactionTemplate(DataSourceTransactionManager transactionManager) {
        return new TransactionTemplate(transactionManager);
    }

    @Bean
    public StaffService staffService() {
        // The service is created with new but returned as a bean, so Spring still injects its
        // @Resource mapper.
        return new StaffService();
    }
}
