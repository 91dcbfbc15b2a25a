package com.palantir.javaformat.bootstrap;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.palantir.javaformat.bootstrap.BootstrappingFormatterService.FormatterCliArgs;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "BootstrappingFormatterService.FormatterCliArgs", generator = "Immutables")
@Immutable
final class ImmutableFormatterCliArgs implements FormatterCliArgs {
  private final Path jdkPath;
  private final ImmutableList<Path> implementationClasspath;
  private final ImmutableList<String> characterRanges;
  private final ImmutableList<String> jvmArgs;
  private final boolean outputReplacements;

  private ImmutableFormatterCliArgs(
      Path jdkPath,
      ImmutableList<Path> implementationClasspath,
      ImmutableList<String> characterRanges,
      ImmutableList<String> jvmArgs,
      boolean outputReplacements) {
    this.jdkPath = jdkPath;
    this.implementationClasspath = implementationClasspath;
    this.characterRanges = characterRanges;
    this.jvmArgs = jvmArgs;
    this.outputReplacements = outputReplacements;
  }

  /**
   * @return The value of the {@code jdkPath} attribute
   */
  @Override
  public Path jdkPath() {
    return jdkPath;
  }

  /**
   * @return The value of the {@code implementationClasspath} attribute
   */
  @Override
  public ImmutableList<Path> implementationClasspath() {
    return implementationClasspath;
  }

  /**
   * @return The value of the {@code characterRanges} attribute
   */
  @Override
  public ImmutableList<String> characterRanges() {
    return characterRanges;
  }

  /**
   * @return The value of the {@code jvmArgs} attribute
   */
  @Override
  public ImmutableList<String> jvmArgs() {
    return jvmArgs;
  }

  /**
   * @return The value of the {@code outputReplacements} attribute
   */
  @Override
  public boolean outputReplacements() {
    return outputReplacements;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FormatterCliArgs#jdkPath() jdkPath} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jdkPath
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFormatterCliArgs withJdkPath(Path value) {
    if (this.jdkPath == value) return this;
    Path newValue = Objects.requireNonNull(value, "jdkPath");
    return new ImmutableFormatterCliArgs(newValue, this.implementationClasspath, this.characterRanges, this.jvmArgs, this.outputReplacements);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FormatterCliArgs#implementationClasspath() implementationClasspath}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFormatterCliArgs withImplementationClasspath(Path... elements) {
    ImmutableList<Path> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFormatterCliArgs(this.jdkPath, newValue, this.characterRanges, this.jvmArgs, this.outputReplacements);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FormatterCliArgs#implementationClasspath() implementationClasspath}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of implementationClasspath elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFormatterCliArgs withImplementationClasspath(Iterable<? extends Path> elements) {
    if (this.implementationClasspath == elements) return this;
    ImmutableList<Path> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFormatterCliArgs(this.jdkPath, newValue, this.characterRanges, this.jvmArgs, this.outputReplacements);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FormatterCliArgs#characterRanges() characterRanges}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFormatterCliArgs withCharacterRanges(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFormatterCliArgs(this.jdkPath, this.implementationClasspath, newValue, this.jvmArgs, this.outputReplacements);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FormatterCliArgs#characterRanges() characterRanges}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of characterRanges elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFormatterCliArgs withCharacterRanges(Iterable<String> elements) {
    if (this.characterRanges == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFormatterCliArgs(this.jdkPath, this.implementationClasspath, newValue, this.jvmArgs, this.outputReplacements);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FormatterCliArgs#jvmArgs() jvmArgs}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFormatterCliArgs withJvmArgs(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFormatterCliArgs(this.jdkPath, this.implementationClasspath, this.characterRanges, newValue, this.outputReplacements);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FormatterCliArgs#jvmArgs() jvmArgs}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of jvmArgs elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFormatterCliArgs withJvmArgs(Iterable<String> elements) {
    if (this.jvmArgs == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableFormatterCliArgs(this.jdkPath, this.implementationClasspath, this.characterRanges, newValue, this.outputReplacements);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FormatterCliArgs#outputReplacements() outputReplacements} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for outputReplacements
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFormatterCliArgs withOutputReplacements(boolean value) {
    if (this.outputReplacements == value) return this;
    return new ImmutableFormatterCliArgs(this.jdkPath, this.implementationClasspath, this.characterRanges, this.jvmArgs, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFormatterCliArgs} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFormatterCliArgs
        && equalTo(0, (ImmutableFormatterCliArgs) another);
  }

  private boolean equalTo(int synthetic, ImmutableFormatterCliArgs another) {
    return jdkPath.equals(another.jdkPath)
        && implementationClasspath.equals(another.implementationClasspath)
        && characterRanges.equals(another.characterRanges)
        && jvmArgs.equals(another.jvmArgs)
        && outputReplacements == another.outputReplacements;
  }

  /**
   * Computes a hash code from attributes: {@code jdkPath}, {@code implementationClasspath}, {@code characterRanges}, {@code jvmArgs}, {@code outputReplacements}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jdkPath.hashCode();
    h += (h << 5) + implementationClasspath.hashCode();
    h += (h << 5) + characterRanges.hashCode();
    h += (h << 5) + jvmArgs.hashCode();
    h += (h << 5) + Booleans.hashCode(outputReplacements);
    return h;
  }

  /**
   * Prints the immutable value {@code FormatterCliArgs} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("FormatterCliArgs")
        .omitNullValues()
        .add("jdkPath", jdkPath)
        .add("implementationClasspath", implementationClasspath)
        .add("characterRanges", characterRanges)
        .add("jvmArgs", jvmArgs)
        .add("outputReplacements", outputReplacements)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link FormatterCliArgs} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FormatterCliArgs instance
   */
  public static ImmutableFormatterCliArgs copyOf(FormatterCliArgs instance) {
    if (instance instanceof ImmutableFormatterCliArgs) {
      return (ImmutableFormatterCliArgs) instance;
    }
    return new FormatterCliArgs.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableFormatterCliArgs ImmutableFormatterCliArgs}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BootstrappingFormatterService.FormatterCliArgs", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_JDK_PATH = 0x1L;
    private static final long INIT_BIT_OUTPUT_REPLACEMENTS = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Path jdkPath;
    private ImmutableList.Builder<Path> implementationClasspath = ImmutableList.builder();
    private ImmutableList.Builder<String> characterRanges = ImmutableList.builder();
    private ImmutableList.Builder<String> jvmArgs = ImmutableList.builder();
    private boolean outputReplacements;

    /**
     * Creates a builder for {@link ImmutableFormatterCliArgs ImmutableFormatterCliArgs} instances.
     * Only usable through the {@code FormatterCliArgs.Builder} subclass.
     * <pre>
     * new FormatterCliArgs.Builder()
     *    .jdkPath(java.nio.file.Path) // required {@link FormatterCliArgs#jdkPath() jdkPath}
     *    .addImplementationClasspath|addAllImplementationClasspath(java.nio.file.Path) // {@link FormatterCliArgs#implementationClasspath() implementationClasspath} elements
     *    .addCharacterRanges|addAllCharacterRanges(String) // {@link FormatterCliArgs#characterRanges() characterRanges} elements
     *    .addJvmArgs|addAllJvmArgs(String) // {@link FormatterCliArgs#jvmArgs() jvmArgs} elements
     *    .outputReplacements(boolean) // required {@link FormatterCliArgs#outputReplacements() outputReplacements}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof FormatterCliArgs.Builder)) {
        throw new UnsupportedOperationException("Use: new BootstrappingFormatterService.FormatterCliArgs.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code FormatterCliArgs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder from(FormatterCliArgs instance) {
      Objects.requireNonNull(instance, "instance");
      jdkPath(instance.jdkPath());
      addAllImplementationClasspath(instance.implementationClasspath());
      addAllCharacterRanges(instance.characterRanges());
      addAllJvmArgs(instance.jvmArgs());
      outputReplacements(instance.outputReplacements());
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Initializes the value for the {@link FormatterCliArgs#jdkPath() jdkPath} attribute.
     * @param jdkPath The value for jdkPath 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder jdkPath(Path jdkPath) {
      this.jdkPath = Objects.requireNonNull(jdkPath, "jdkPath");
      initBits &= ~INIT_BIT_JDK_PATH;
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Adds one element to {@link FormatterCliArgs#implementationClasspath() implementationClasspath} list.
     * @param element A implementationClasspath element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addImplementationClasspath(Path element) {
      this.implementationClasspath.add(element);
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Adds elements to {@link FormatterCliArgs#implementationClasspath() implementationClasspath} list.
     * @param elements An array of implementationClasspath elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addImplementationClasspath(Path... elements) {
      this.implementationClasspath.add(elements);
      return (FormatterCliArgs.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link FormatterCliArgs#implementationClasspath() implementationClasspath} list.
     * @param elements An iterable of implementationClasspath elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder implementationClasspath(Iterable<? extends Path> elements) {
      this.implementationClasspath = ImmutableList.builder();
      return addAllImplementationClasspath(elements);
    }

    /**
     * Adds elements to {@link FormatterCliArgs#implementationClasspath() implementationClasspath} list.
     * @param elements An iterable of implementationClasspath elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addAllImplementationClasspath(Iterable<? extends Path> elements) {
      this.implementationClasspath.addAll(elements);
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Adds one element to {@link FormatterCliArgs#characterRanges() characterRanges} list.
     * @param element A characterRanges element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addCharacterRanges(String element) {
      this.characterRanges.add(element);
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Adds elements to {@link FormatterCliArgs#characterRanges() characterRanges} list.
     * @param elements An array of characterRanges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addCharacterRanges(String... elements) {
      this.characterRanges.add(elements);
      return (FormatterCliArgs.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link FormatterCliArgs#characterRanges() characterRanges} list.
     * @param elements An iterable of characterRanges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder characterRanges(Iterable<String> elements) {
      this.characterRanges = ImmutableList.builder();
      return addAllCharacterRanges(elements);
    }

    /**
     * Adds elements to {@link FormatterCliArgs#characterRanges() characterRanges} list.
     * @param elements An iterable of characterRanges elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addAllCharacterRanges(Iterable<String> elements) {
      this.characterRanges.addAll(elements);
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Adds one element to {@link FormatterCliArgs#jvmArgs() jvmArgs} list.
     * @param element A jvmArgs element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addJvmArgs(String element) {
      this.jvmArgs.add(element);
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Adds elements to {@link FormatterCliArgs#jvmArgs() jvmArgs} list.
     * @param elements An array of jvmArgs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addJvmArgs(String... elements) {
      this.jvmArgs.add(elements);
      return (FormatterCliArgs.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link FormatterCliArgs#jvmArgs() jvmArgs} list.
     * @param elements An iterable of jvmArgs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder jvmArgs(Iterable<String> elements) {
      this.jvmArgs = ImmutableList.builder();
      return addAllJvmArgs(elements);
    }

    /**
     * Adds elements to {@link FormatterCliArgs#jvmArgs() jvmArgs} list.
     * @param elements An iterable of jvmArgs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder addAllJvmArgs(Iterable<String> elements) {
      this.jvmArgs.addAll(elements);
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Initializes the value for the {@link FormatterCliArgs#outputReplacements() outputReplacements} attribute.
     * @param outputReplacements The value for outputReplacements 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FormatterCliArgs.Builder outputReplacements(boolean outputReplacements) {
      this.outputReplacements = outputReplacements;
      initBits &= ~INIT_BIT_OUTPUT_REPLACEMENTS;
      return (FormatterCliArgs.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableFormatterCliArgs ImmutableFormatterCliArgs}.
     * @return An immutable instance of FormatterCliArgs
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFormatterCliArgs build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFormatterCliArgs(
          jdkPath,
          implementationClasspath.build(),
          characterRanges.build(),
          jvmArgs.build(),
          outputReplacements);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JDK_PATH) != 0) attributes.add("jdkPath");
      if ((initBits & INIT_BIT_OUTPUT_REPLACEMENTS) != 0) attributes.add("outputReplacements");
      return "Cannot build FormatterCliArgs, some of required attributes are not set " + attributes;
    }
  }
}
