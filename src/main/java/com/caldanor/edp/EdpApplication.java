package com.caldanor.edp;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * The program's start: loads every part's configuration and component classes (packages com.caldanor.edp,
 * and io.iec for the framework stand-ins in stubs/), their JPA entities and repositories.
 * Scanned beans get fully qualified names (config.ScannedBeanNames), as two parts each have a configuration class
 * named AutoConfiguration.
 */
@SpringBootApplication(scanBasePackages = {"com.caldanor.edp", "io.iec"})
@EntityScan(basePackages = {"com.caldanor.edp", "io.iec"})
@EnableJpaRepositories(basePackages = {"com.caldanor.edp", "io.iec"})
public class EdpApplication {
    public static void main(String[] args) {
        SpringApplication.run(EdpApplication.class, args);
    }
}
