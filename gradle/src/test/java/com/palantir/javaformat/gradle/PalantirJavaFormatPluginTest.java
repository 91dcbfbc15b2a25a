package com.palantir.javaformat.gradle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.palantir.javaformat.java.FluentGroupConfig;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PalantirJavaFormatPluginTest {
    /**
     * Relative to the project directory, matching the relative manifest paths stored in the JSON.
     */
    private static final String CONTEXT_DIR = "build/generated/palantir-java-format/context/";
    private static final String CONTEXT_FILE = CONTEXT_DIR + "palantir-java-format-context.json";

    @TempDir
    Path dir;

    @Test
    void writesContextFileAndManifests() throws IOException {
        Project project = javaProject(ProjectBuilder.builder().withProjectDir(dir.toFile()));
        project.getDependencies().add("palantirJavaFormat", project.files("formatter.jar"));
        // Declared b before a; the main manifest is expected to list a.jar first, so entries come
        // out sorted, not in declaration order.
        project.getDependencies().add("implementation", project.files("lib/b.jar", "lib/a.jar"));
        project.getExtensions()
                .getByType(JavaFormatExtension.class)
                .fluentGroups()
                .add(new FluentGroupConfig(List.of("builder", "build")));

        Task task = project.getTasks().getByName("generatePalantirJavaFormatContext");
        assertEquals("formatting", task.getGroup());
        JsonNode context = runContextTask(project);

        // The JSON stores manifest paths relative to the project, while each manifest line is an
        // absolute file path.
        assertEquals(CONTEXT_DIR + "classpath/palantir-java-format.classpath",
                context.get("implementationClasspathManifest").asText());
        assertEquals(List.of(dir.resolve("formatter.jar").toString()),
                Files.readAllLines(dir.resolve(CONTEXT_DIR + "classpath/palantir-java-format.classpath")));
        JsonNode main = context.get("sourceSets").get(0);
        assertEquals("main", main.get("name").asText());
        assertEquals("[\"src/main/java/**\"]", main.get("pathGlobs").toString());
        assertEquals("[\"src/main/java\"]", main.get("sourceRoots").toString());
        assertEquals(CONTEXT_DIR + "classpath/main.classpath", main.get("classpathManifest").asText());
        assertEquals(List.of(dir.resolve("lib/a.jar").toString(), dir.resolve("lib/b.jar").toString()),
                Files.readAllLines(dir.resolve(CONTEXT_DIR + "classpath/main.classpath")));
        JsonNode test = context.get("sourceSets").get(1);
        assertEquals("test", test.get("name").asText());
        assertEquals("[\"src/test/java/**\"]", test.get("pathGlobs").toString());
        // The test source set's roots list main's root ahead of its own.
        assertEquals("[\"src/main/java\",\"src/test/java\"]", test.get("sourceRoots").toString());
        assertEquals("[{\"methods\":[\"builder\",\"build\"]}]", context.get("fluentGroups").toString());
    }

    @Test
    void includesDependencyProjectsMainSourceRootsAndEndsOnCycle() {
        Project root = ProjectBuilder.builder().withProjectDir(dir.toFile()).build();
        Project app = javaProject(ProjectBuilder.builder().withName("app").withParent(root));
        Project lib = javaProject(ProjectBuilder.builder().withName("lib").withParent(root));
        app.getDependencies().add("implementation", app.getDependencies().project(Map.of("path", ":lib")));
        // app and lib depend on each other, so collecting roots from dependency projects must stop
        // at the cycle instead of recursing without end.
        lib.getDependencies().add("implementation", lib.getDependencies().project(Map.of("path", ":app")));

        // Read from the task's input, since ProjectBuilder cannot resolve project dependencies to files.
        PalantirJavaFormatContextTasks.GeneratePalantirJavaFormatContextTask task =
                (PalantirJavaFormatContextTasks.GeneratePalantirJavaFormatContextTask)
                        app.getTasks().getByName("generatePalantirJavaFormatContext");
        PalantirJavaFormatContextTasks.SourceSetContextSpec main =
                task.getSourceSets().get().get(0);
        assertEquals("main", main.getSourceSetName().get());
        assertEquals(List.of("src/main/java"), main.getPathGlobPaths().get());
        // lib's main root comes first as an absolute path, then app's own relative root, and app's
        // root is not added again through lib.
        assertEquals(List.of(lib.file("src/main/java").getPath(), "src/main/java"), main.getSourceRootPaths().get());
    }

    @Test
    void spotlessJavaGetsContextFileAndManifestDirectoryAsInputs() {
        Project project = javaProject(ProjectBuilder.builder().withProjectDir(dir.toFile()));
        // Created after the plugin is applied, so the wiring has to reach tasks added later.
        Task spotless = project.getTasks().create("spotlessJava");
        runContextTask(project);

        // containsAll allows the task to have other inputs too.
        assertTrue(spotless.getInputs().getFiles().getFiles().containsAll(List.of(
                project.file(CONTEXT_FILE),
                project.file(CONTEXT_DIR + "classpath/main.classpath"))));
    }

    private static Project javaProject(ProjectBuilder builder) {
        Project project = builder.build();
        // withPlugin runs its action at once when java is already applied, so the context task is
        // registered here.
        project.getPluginManager().apply("java");
        project.getPluginManager().apply("com.palantir.javaformat");
        return project;
    }

    private static JsonNode runContextTask(Project project) {
        Task task = project.getTasks().getByName("generatePalantirJavaFormatContext");
        // Running actions directly skips Gradle's scheduling, so task dependencies and up-to-date
        // checks play no part.
        task.getActions().forEach(action -> action.execute(task));
        try {
            return new ObjectMapper().readTree(project.file(CONTEXT_FILE));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
