/*
 * Prefixes each name with "Hello, " and returns the greetings in input order.
 */
package example;

import java.util.List;

public class Greeter {
    public List<String> greetings(List<String> names) {
        return names.stream().map(name -> "Hello, " + name).filter(greeting -> !greeting.isEmpty()).toList();
    }
}
