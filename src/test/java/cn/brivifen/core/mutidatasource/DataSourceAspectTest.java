/*
 * Checks that the aspect routes an annotated method to its named data source. Two separate H2
 * databases each hold a table t with one row naming the database, so the value read shows which
 * database served the query. readReport should see report, plain read should fall back to main,
 * and the holder must be empty between calls.
 */
package cn.brivifen.core.mutidatasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.brivifen.core.mutidatasource.annotion.DataSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration
public class DataSourceAspectTest {

    @Configuration
    @EnableAspectJAutoProxy
    static class Config {

        @Bean
        public DynamicDataSource dataSource() {
            DynamicDataSource dataSource = new DynamicDataSource();
            // The test expects queries to reach main when no name is set, and the name report to
            // select the map entry.
            dataSource.setDefaultTargetDataSource(database("main"));
            dataSource.setTargetDataSources(Collections.<Object, Object>singletonMap("report", database("report")));
            return dataSource;
        }

        @Bean
        public DataSourceAspect dataSourceAspect() {
            return new DataSourceAspect();
        }

        @Bean
        public Reader reader() {
            // Inside a @Configuration class, dataSource() returns the singleton bean, so Reader
            // queries through the same routing source.
            return new Reader(new JdbcTemplate(dataSource()));
        }

        private static javax.sql.DataSource database(String row) {
            // A unique name per call keeps the two databases apart even though both create table
            // t.
            javax.sql.DataSource dataSource = new EmbeddedDatabaseBuilder().generateUniqueName(true)
                    .setType(EmbeddedDatabaseType.H2).build();
            JdbcTemplate jdbc = new JdbcTemplate(dataSource);
            jdbc.execute("CREATE TABLE t (name VARCHAR(20))");
            jdbc.update("INSERT INTO t VALUES (?)", row);
            return dataSource;
        }
    }

    static class Reader {
        private final JdbcTemplate jdbc;

        Reader(JdbcTemplate jdbc) {
            this.jdbc = jdbc;
        }

        public String read() {
            return jdbc.queryForObject("SELECT name FROM t", String.class);
        }

        @DataSource(name = "report")
        public String readReport() {
            // read() is called directly, but the name set around readReport stays in place for the
            // whole call.
            return read();
        }
    }

    @Autowired
    private Reader reader;

    @Test
    public void annotatedMethodReadsItsDataSource() {
        assertEquals("report", reader.readReport());
        assertNull(DataSourceContextHolder.getDataSourceType());
        assertEquals("main", reader.read());
    }
}
