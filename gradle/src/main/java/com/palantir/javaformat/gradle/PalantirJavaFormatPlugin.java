package com.palantir.javaformat.gradle;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

/**
 * Creates the {@code palantirJavaFormat} configuration, where users declare the formatter implementation, and
 * the {@code palantirJavaFormat} extension, then registers the context task once the java plugin is applied.
 */
public final class PalantirJavaFormatPlugin implements Plugin<Project> {
    @Override
    public void apply(Project project) {
        project.getConfigurations().create(JavaFormatExtension.CONFIGURATION_NAME, configuration -> {
            configuration.setDescription("The formatter implementation.");
            configuration.setCanBeConsumed(false);
        });
        JavaFormatExtension extension =
                project.getExtensions().create(JavaFormatExtension.CONFIGURATION_NAME, JavaFormatExtension.class);
        project.getPluginManager()
                .withPlugin("java", plugin -> PalantirJavaFormatContextTasks.register(project, extension));
    }
}
