/*
 * Starts the Spring application, whose component scan finds the controller and repository in the
 * packages beneath this one.
 */
package am.ucom.services.vta;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class VtaApplication {

    public static void main(String[] args) {
        SpringApplication.run(VtaApplication.class, args);
    }


}
