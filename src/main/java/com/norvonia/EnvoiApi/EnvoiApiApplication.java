/*
 * Starts the Spring Boot application; its annotation scans this package and its subpackages for
 * components and turns on auto-configuration.
 */
package com.norvonia.EnvoiApi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class EnvoiApiApplication {
    public static void main(String[] args) {
        SpringApplication.run(EnvoiApiApplication.class, args);
    }
}
