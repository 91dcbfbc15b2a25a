// Stand-in for the gradle command line (see the README), driving Gradle's ProjectBuilder.
package com.palantir.javaformat.gradlestub;

import java.io.File;
import java.util.Map;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Stand-in for the {@code gradle} command line: builds the project in the given directory with Gradle's
 * ProjectBuilder, applies its {@code build.gradle}, runs the actions of the named task and exits.
 *
 * <p>Usage: {@code GradleStub <project dir> <task name>}
 */
public final class GradleStub {
    private GradleStub() {}

    public static void main(String[] args) {
        File projectDir = new File(args[0]).getAbsoluteFile();
        Project project = ProjectBuilder.builder()
                .withProjectDir(projectDir)
                .withGradleUserHomeDir(new File(projectDir, "build/gradle-user-home"))
                .build();
        project.apply(Map.of("from", new File(projectDir, "build.gradle")));
        Task task = project.getTasks().getByName(args[1]);
        task.getActions().forEach(action -> action.execute(task));
        System.out.println("Ran " + task.getPath() + " in " + projectDir);
        // ProjectBuilder leaves non-daemon threads behind.
        System.exit(0);
    }
}
