package com.palantir.javaformat.gradle;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.common.collect.ImmutableList;
import com.palantir.javaformat.java.FluentGroupConfig;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.gradle.api.DefaultTask;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.ProjectDependency;
import org.gradle.api.file.DirectoryProperty;
import org.gradle.api.file.RegularFileProperty;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.provider.ListProperty;
import org.gradle.api.provider.Property;
import org.gradle.api.tasks.Input;
import org.gradle.api.tasks.Internal;
import org.gradle.api.tasks.Nested;
import org.gradle.api.tasks.OutputDirectory;
import org.gradle.api.tasks.OutputFile;
import org.gradle.api.tasks.PathSensitivity;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.TaskAction;
import org.gradle.api.tasks.TaskContainer;
import org.gradle.api.tasks.TaskProvider;

final class PalantirJavaFormatContextTasks {
    static final String GENERATE_CONTEXT_TASK_NAME = "generatePalantirJavaFormatContext";
    /**
     * Resolved against the build directory, so the file lands at build/generated/... under the
     * default layout; contextFile also exposes it to other code in this package.
     */
    static final String CONTEXT_FILE_PATH = "generated/palantir-java-format/context/palantir-java-format-context.json";
    /**
     * Holds one "<sourceSetName>.classpath" manifest per source set, plus the implementation
     * classpath manifest named below.
     */
    private static final String MANIFEST_DIR_PATH = "generated/palantir-java-format/context/classpath";
    private static final String IMPLEMENTATION_CLASSPATH_MANIFEST = "palantir-java-format.classpath";
    private static final ObjectMapper OBJECT_MAPPER =
            new ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);

    private PalantirJavaFormatContextTasks() {}

    static TaskProvider<? extends Task> register(Project project, JavaFormatExtension extension) {
        TaskProvider<? extends Task> contextTask = registerContextTask(project, extension);
        configureSpotlessTaskInputs(project);
        return contextTask;
    }

    private static TaskProvider<? extends Task> registerContextTask(Project project, JavaFormatExtension extension) {
        TaskContainer tasks = project.getTasks();
        // Looks up an existing task by name and returns it unchanged, because Gradle rejects
        // registering a second task under the same name; in that case the extension passed here is
        // not applied.
        if (tasks.getNames().contains(GENERATE_CONTEXT_TASK_NAME)) {
            return tasks.named(GENERATE_CONTEXT_TASK_NAME);
        }
        // The configuration action runs only when the task is realized, so none of the path
        // lookups below happen until then.
        return tasks.register(
                GENERATE_CONTEXT_TASK_NAME,
                GeneratePalantirJavaFormatContextTask.class,
                task -> configureGenerateContextTask(project, extension, task));
    }

    private static void configureGenerateContextTask(
            Project project, JavaFormatExtension extension, GeneratePalantirJavaFormatContextTask task) {
        JavaPluginExtension javaExtension = project.getExtensions().getByType(JavaPluginExtension.class);
        task.setGroup("formatting");
        task.setDescription("Generates palantir-java-format type attribution context metadata.");
        task.getProjectDir().set(project.getLayout().getProjectDirectory());
        task.getContextFile().set(contextFile(project));
        task.getManifestDir().set(manifestDir(project));
        task.getImplementationClasspathManifest()
                .set(implementationClasspathManifest(project));
        // The provider defers resolving the formatter configuration until the input value is
        // queried, rather than resolving it while the task is configured.
        task.getImplementationClasspathPaths().set(project.provider(() -> formatterClasspath(
                extension.formatterConfiguration(project))));
        task.getFluentGroups().set(extension.fluentGroups());
        // all() also runs for source sets added later, so each one gets a spec whether it exists
        // now or not.
        javaExtension
                .getSourceSets()
                .all(sourceSet -> addSourceSetSpec(project, task, sourceSet));
    }

    private static void addSourceSetSpec(
            Project project, GeneratePalantirJavaFormatContextTask task, SourceSet sourceSet) {
        SourceSetContextSpec sourceSetSpec =
                project.getObjects().newInstance(SourceSetContextSpec.class);
        sourceSetSpec.getSourceSetName().set(sourceSet.getName());
        // Path globs come only from this source set's own Java directories, written relative to
        // the project directory and sorted so the input value does not depend on iteration order.
        sourceSetSpec
                .getPathGlobPaths()
                .set(project.provider(() -> currentSourceDirs(sourceSet)
                        .map(sourceRoot -> relativePath(project.getProjectDir(), sourceRoot))
                        .sorted()
                        .collect(Collectors.toList())));
        // Source roots add main and project-dependency roots to the set's own directories;
        // distinct drops a root reached more than once, e.g. src/main/java for the main set
        // itself.
        sourceSetSpec
                .getSourceRootPaths()
                .set(project.provider(() -> sourceRoots(project, sourceSet)
                        .map(sourceRoot -> relativePath(project.getProjectDir(), sourceRoot))
                        .distinct()
                        .sorted()
                        .collect(Collectors.toList())));
        // Classpath entries stay absolute, because they usually lie outside the project directory.
        sourceSetSpec
                .getCompileClasspathPaths()
                .set(project.provider(() -> sourceSet
                        .getCompileClasspath()
                        .getFiles()
                        .stream()
                        .map(file -> file.toPath().toAbsolutePath().normalize().toString())
                        .sorted()
                        .collect(Collectors.toList())));
        sourceSetSpec.getClasspathManifest().set(manifestFile(project, sourceSet));
        task.getSourceSets().add(sourceSetSpec);
    }

    /**
     * Makes every formatter jar path absolute and normalized, then sorts them so equal classpaths
     * give equal task inputs.
     */
    private static List<String> formatterClasspath(Configuration configuration) {
        return configuration.getFiles().stream()
                .map(file -> file.toPath().toAbsolutePath().normalize().toString())
                .sorted()
                .collect(Collectors.toList());
    }

    private static Stream<File> currentSourceDirs(SourceSet sourceSet) {
        return sourceSet.getAllJava().getSourceDirectories().getFiles().stream();
    }

    /**
     * A new visited set per call keeps each source set's dependency walk separate from the others.
     */
    private static Stream<File> sourceRoots(Project project, SourceSet sourceSet) {
        return Stream.concat(
                currentProjectSourceRoots(project, sourceSet),
                projectDependencySourceRoots(project, sourceSet, new LinkedHashSet<>()));
    }

    private static Stream<File> currentProjectSourceRoots(Project project, SourceSet sourceSet) {
        Stream<File> sourceSetRoots = currentSourceDirs(sourceSet);
        // For any set not named main, main's directories are added too, so e.g. test code sees
        // src/main/java; if there is no main set, sourceDirs contributes nothing.
        if ("main".equals(sourceSet.getName())) {
            return sourceSetRoots;
        }
        return Stream.concat(sourceSetRoots, sourceDirs(project, "main"));
    }

    private static Stream<File> projectDependencySourceRoots(
            Project project, SourceSet sourceSet, Set<String> visitedProjects) {
        // getAllDependencies includes dependencies inherited from configurations this one extends;
        // only project dependencies are followed, external modules are ignored.
        return project.getConfigurations().getByName(sourceSet.getCompileClasspathConfigurationName())
                .getAllDependencies()
                .withType(ProjectDependency.class)
                .stream()
                .flatMap(dependency -> projectDependencySourceRoots(project, dependency, visitedProjects));
    }

    private static Stream<File> projectDependencySourceRoots(
            Project project, ProjectDependency dependency, Set<String> visitedProjects) {
        // The dependency path is looked up from the root project; a path that matches no project
        // yields no roots.
        Project dependencyProject =
                project.getRootProject().findProject(dependency.getPath());
        // Set.add returns false for a project path already seen, which stops cycles and repeats:
        // if this project depends on B and C and both depend on D, D's roots are added once.
        if (dependencyProject == null || !visitedProjects.add(dependencyProject.getPath())) {
            return Stream.empty();
        }

        // Only the dependency's main sources are taken, and the walk continues through the project
        // dependencies on its main compile classpath; the streams are lazy, so visitedProjects is
        // filled while the result is consumed.
        return Stream.concat(
                sourceDirs(dependencyProject, "main"),
                javaSourceSet(dependencyProject, "main")
                        .map(sourceSet -> projectDependencySourceRoots(dependencyProject, sourceSet, visitedProjects))
                        .orElseGet(Stream::empty));
    }

    /**
     * Yields an empty stream when the project has no Java extension or no source set with that
     * name.
     */
    private static Stream<File> sourceDirs(Project project, String sourceSetName) {
        return javaSourceSet(project, sourceSetName)
                .map(sourceSet -> sourceSet.getAllJava().getSourceDirectories().getFiles().stream())
                .orElseGet(Stream::empty);
    }

    private static Optional<SourceSet> javaSourceSet(Project project, String sourceSetName) {
        JavaPluginExtension javaExtension = project.getExtensions().findByType(JavaPluginExtension.class);
        if (javaExtension == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(javaExtension.getSourceSets().findByName(sourceSetName));
    }

    private static void configureSpotlessTaskInputs(Project project) {
        project.getTasks()
                .matching(task -> "spotlessJava".equals(task.getName()))
                .configureEach(task -> {
                    task.getInputs().file(contextFile(project)).withPathSensitivity(PathSensitivity.RELATIVE);
                    task.getInputs().dir(manifestDir(project)).withPathSensitivity(PathSensitivity.RELATIVE);
                });
    }

    static File contextFile(Project project) {
        // get() reads the build directory at call time, so the returned File keeps that location
        // even if the build directory is changed later.
        return project.getLayout()
                .getBuildDirectory()
                .file(CONTEXT_FILE_PATH)
                .get()
                .getAsFile();
    }

    private static File manifestDir(Project project) {
        return project.getLayout()
                .getBuildDirectory()
                .dir(MANIFEST_DIR_PATH)
                .get()
                .getAsFile();
    }

    private static File implementationClasspathManifest(Project project) {
        return project.getLayout()
                .getBuildDirectory()
                .file(MANIFEST_DIR_PATH + "/" + IMPLEMENTATION_CLASSPATH_MANIFEST)
                .get()
                .getAsFile();
    }

    private static void writeContext(
            File projectDir,
            File contextFile,
            File implementationClasspathManifest,
            List<String> implementationClasspath,
            ImmutableList<SourceSetContextSpec> sourceSets,
            ImmutableList<FluentGroupConfig> fluentGroups) {
        // Manifests are written before the JSON, so every manifest path the context refers to
        // already exists once the JSON is written.
        writeClasspathManifest(implementationClasspathManifest.toPath(), implementationClasspath);

        ImmutableList.Builder<Map<String, Object>> sourceSetContexts = ImmutableList.builder();
        sourceSets.forEach(sourceSet -> {
            File manifestFile = sourceSet.getClasspathManifest().get();
            writeClasspathManifest(manifestFile.toPath(), sourceSet.getCompileClasspathPaths().get());

            Map<String, Object> sourceSetContext = new LinkedHashMap<>();
            sourceSetContext.put("name", sourceSet.getSourceSetName().get());
            sourceSetContext.put("pathGlobs", sourceSet.getPathGlobPaths().get().stream()
                    .map(sourceRoot -> sourceRoot + "/**")
                    .collect(Collectors.toList()));
            sourceSetContext.put("sourceRoots", sourceSet.getSourceRootPaths().get());
            // Stored relative to the project directory, or absolute if the manifest lies outside
            // it.
            sourceSetContext.put("classpathManifest", relativePath(projectDir, manifestFile));
            sourceSetContexts.add(sourceSetContext);
        });

        Map<String, Object> context = new LinkedHashMap<>();
        context.put(
                "implementationClasspathManifest",
                relativePath(projectDir, implementationClasspathManifest));
        context.put("sourceSets", sourceSetContexts.build());
        // FluentGroupConfig values are serialized by Jackson as they are.
        context.put("fluentGroups", fluentGroups);
        writeJson(contextFile.toPath(), context);
    }

    private static File manifestFile(Project project, SourceSet sourceSet) {
        return project.getLayout()
                .getBuildDirectory()
                .file(MANIFEST_DIR_PATH + "/" + sourceSet.getName() + ".classpath")
                .get()
                .getAsFile();
    }

    /**
     * Files.write puts each path on its own line, creating the file or truncating an existing one;
     * an empty list gives an empty file.
     */
    private static void writeClasspathManifest(Path manifestFile, List<String> compileClasspath) {
        try {
            Files.createDirectories(manifestFile.getParent());
            Files.write(manifestFile, compileClasspath, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Wrapped as unchecked so it can be thrown from the forEach lambda in writeContext.
            throw new UncheckedIOException("Failed to write palantir-java-format classpath manifest", e);
        }
    }

    private static void writeJson(Path outputFile, Map<String, Object> context) {
        try {
            Files.createDirectories(outputFile.getParent());
            OBJECT_MAPPER.writeValue(outputFile.toFile(), context);
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to write palantir-java-format context", e);
        }
    }

    /**
     * Example: with project /repo/app, /repo/app/src/main/java becomes "src/main/java", while
     * /repo/lib/src is outside the root and stays absolute; the separator is turned into '/' so
     * Windows paths match the glob form.
     */
    private static String relativePath(File projectDir, File file) {
        Path root = projectDir.toPath().toAbsolutePath().normalize();
        Path path = file.toPath().toAbsolutePath().normalize();
        Path relativePath = path.startsWith(root) ? root.relativize(path) : path;
        return relativePath.toString().replace(File.separatorChar, '/');
    }

    public abstract static class GeneratePalantirJavaFormatContextTask extends DefaultTask {
        @Internal
        abstract DirectoryProperty getProjectDir();

        @Input
        abstract ListProperty<FluentGroupConfig> getFluentGroups();

        @Nested
        abstract ListProperty<SourceSetContextSpec> getSourceSets();

        @OutputFile
        abstract RegularFileProperty getContextFile();

        @OutputDirectory
        abstract DirectoryProperty getManifestDir();

        @Input
        abstract ListProperty<String> getImplementationClasspathPaths();

        @OutputFile
        abstract RegularFileProperty getImplementationClasspathManifest();

        /**
         * The lists are copied into immutable lists before being handed to writeContext.
         */
        @TaskAction
        final void generateContext() {
            writeContext(
                    getProjectDir().get().getAsFile(),
                    getContextFile().get().getAsFile(),
                    getImplementationClasspathManifest().get().getAsFile(),
                    getImplementationClasspathPaths().get(),
                    ImmutableList.copyOf(getSourceSets().get()),
                    ImmutableList.copyOf(getFluentGroups().get()));
        }
    }

    /**
     * One spec per source set, held as a nested bean of the task; all of its members are plain
     * inputs, so the manifest File is compared as a path value, not by its contents.
     */
    public abstract static class SourceSetContextSpec {
        @Input
        abstract Property<String> getSourceSetName();

        @Input
        abstract ListProperty<String> getPathGlobPaths();

        @Input
        abstract ListProperty<String> getSourceRootPaths();

        @Input
        abstract ListProperty<String> getCompileClasspathPaths();

        @Input
        abstract Property<File> getClasspathManifest();
    }
}
