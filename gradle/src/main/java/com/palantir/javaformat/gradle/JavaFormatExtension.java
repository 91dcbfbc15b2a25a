/*
 * Holds the plugin's user settings: a list of fluent groups, and access to the formatter
 * configuration by its shared name.
 */
package com.palantir.javaformat.gradle;

import com.palantir.javaformat.java.FluentGroupConfig;
import javax.inject.Inject;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.model.ObjectFactory;
import org.gradle.api.provider.ListProperty;

public class JavaFormatExtension {
    /**
     * Used as the name of both the configuration and the extension.
     */
    static final String CONFIGURATION_NAME = "palantirJavaFormat";

    private final ListProperty<FluentGroupConfig> fluentGroups;

    @Inject
    public JavaFormatExtension(ObjectFactory objects) {
        this.fluentGroups = objects.listProperty(FluentGroupConfig.class);
    }

    /** The formatter implementation that users declare in the {@code palantirJavaFormat} configuration. */
    public Configuration formatterConfiguration(Project project) {
        // getByName throws if the configuration is absent; the plugin creates it before creating
        // this extension.
        return project.getConfigurations().getByName(CONFIGURATION_NAME);
    }

    public ListProperty<FluentGroupConfig> fluentGroups() {
        return fluentGroups;
    }
}
