package com.palantir.javaformat.bootstrap;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(from = "BootstrappingFormatterService.FormatterCliArgs", generator = "Immutables")
@SuppressWarnings("all")
final class ImmutableFormatterCliArgs implements BootstrappingFormatterService.FormatterCliArgs {
   private final ImmutableList<String> characterRanges;
   private final boolean outputReplacements;
   private final Path jdkPath;
   private final ImmutableList<Path> implementationClasspath;
   private final ImmutableList<String> jvmArgs;

   private ImmutableFormatterCliArgs(
       ImmutableList<String> characterRanges, 
       boolean outputReplacements, 
       Path jdkPath, 
       ImmutableList<Path> implementationClasspath, 
       ImmutableList<String> jvmArgs) {
     this.characterRanges = characterRanges;
     this.outputReplacements = outputReplacements;
     this.jdkPath = jdkPath;
     this.implementationClasspath = implementationClasspath;
     this.jvmArgs = jvmArgs;
   }

   @Override
   public ImmutableList<String> characterRanges() {
     return characterRanges;
   }

   @Override
   public boolean outputReplacements() {
     return outputReplacements;
   }

   @Override
   public Path jdkPath() {
     return jdkPath;
   }

   @Override
   public ImmutableList<Path> implementationClasspath() {
     return implementationClasspath;
   }

   @Override
   public ImmutableList<String> jvmArgs() {
     return jvmArgs;
   }

   public final ImmutableFormatterCliArgs withCharacterRanges(String... elements) {
     ImmutableList<String> newValue = ImmutableList.copyOf(elements);
     return new ImmutableFormatterCliArgs(newValue, this.outputReplacements, this.jdkPath, this.implementationClasspath, this.jvmArgs);
   }

   public final ImmutableFormatterCliArgs withCharacterRanges(Iterable<String> elements) {
     if (this.characterRanges == elements) return this;
     ImmutableList<String> newValue = ImmutableList.copyOf(elements);
     return new ImmutableFormatterCliArgs(newValue, this.outputReplacements, this.jdkPath, this.implementationClasspath, this.jvmArgs);
   }

   public final ImmutableFormatterCliArgs withOutputReplacements(boolean value) {
     if (this.outputReplacements == value) return this;
     return new ImmutableFormatterCliArgs(this.characterRanges, value, this.jdkPath, this.implementationClasspath, this.jvmArgs);
   }

   public final ImmutableFormatterCliArgs withJdkPath(Path value) {
     if (this.jdkPath == value) return this;
     Path newValue = Objects.requireNonNull(value, "jdkPath");
     return new ImmutableFormatterCliArgs(this.characterRanges, this.outputReplacements, newValue, this.implementationClasspath, this.jvmArgs);
   }

   public final ImmutableFormatterCliArgs withImplementationClasspath(Path... elements) {
     ImmutableList<Path> newValue = ImmutableList.copyOf(elements);
     return new ImmutableFormatterCliArgs(this.characterRanges, this.outputReplacements, this.jdkPath, newValue, this.jvmArgs);
   }

   public final ImmutableFormatterCliArgs withImplementationClasspath(Iterable<? extends Path> elements) {
     if (this.implementationClasspath == elements) return this;
     ImmutableList<Path> newValue = ImmutableList.copyOf(elements);
     return new ImmutableFormatterCliArgs(this.characterRanges, this.outputReplacements, this.jdkPath, newValue, this.jvmArgs);
   }

   public final ImmutableFormatterCliArgs withJvmArgs(String... elements) {
     ImmutableList<String> newValue = ImmutableList.copyOf(elements);
     return new ImmutableFormatterCliArgs(this.characterRanges, this.outputReplacements, this.jdkPath, this.implementationClasspath, newValue);
   }

   public final ImmutableFormatterCliArgs withJvmArgs(Iterable<String> elements) {
     if (this.jvmArgs == elements) return this;
     ImmutableList<String> newValue = ImmutableList.copyOf(elements);
     return new ImmutableFormatterCliArgs(this.characterRanges, this.outputReplacements, this.jdkPath, this.implementationClasspath, newValue);
   }

   @Override
   public boolean equals(Object another) {
     if (this == another) return true;
     return another instanceof ImmutableFormatterCliArgs
         && equalsByValue((ImmutableFormatterCliArgs) another);
   }

   private boolean equalsByValue(ImmutableFormatterCliArgs another) {
     return characterRanges.equals(another.characterRanges)
         && outputReplacements == another.outputReplacements
         && jdkPath.equals(another.jdkPath)
         && implementationClasspath.equals(another.implementationClasspath)
         && jvmArgs.equals(another.jvmArgs);
   }

   @Override
   public int hashCode() {
     int h = 5381;
     h += (h << 5) + characterRanges.hashCode();
     h += (h << 5) + Booleans.hashCode(outputReplacements);
     h += (h << 5) + jdkPath.hashCode();
     h += (h << 5) + implementationClasspath.hashCode();
     h += (h << 5) + jvmArgs.hashCode();
     return h;
   }

   @Override
   public String toString() {
     return MoreObjects.toStringHelper("FormatterCliArgs")
         .omitNullValues()
         .add("characterRanges", characterRanges)
         .add("outputReplacements", outputReplacements)
         .add("jdkPath", jdkPath)
         .add("implementationClasspath", implementationClasspath)
         .add("jvmArgs", jvmArgs)
         .toString();
   }

   /**
    * Creates an immutable copy of a {@link FormatterCliArgs} value.
    * Uses accessors to get values to initialize the new immutable instance.
    * If an instance is already immutable, it is returned as is.
    * @param instance The instance to copy
    * @return A copied immutable FormatterCliArgs instance
    */
   public static ImmutableFormatterCliArgs copyOf(BootstrappingFormatterService.FormatterCliArgs instance) {
     if (instance instanceof ImmutableFormatterCliArgs) {
       return (ImmutableFormatterCliArgs) instance;
     }
     return new BootstrappingFormatterService.FormatterCliArgs.Builder()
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
   public static class Builder {
     private static final long INIT_BIT_OUTPUT_REPLACEMENTS = 0x1L;
     private static final long INIT_BIT_JDK_PATH = 0x2L;
     private long initBits = 0x3L;

     private ImmutableList.Builder<String> characterRanges = ImmutableList.builder();
     private boolean outputReplacements;
     private Path jdkPath;
     private ImmutableList.Builder<Path> implementationClasspath = ImmutableList.builder();
     private ImmutableList.Builder<String> jvmArgs = ImmutableList.builder();

     public Builder() {
       if (!(this instanceof BootstrappingFormatterService.FormatterCliArgs.Builder)) throw new UnsupportedOperationException("Use: new BootstrappingFormatterService.FormatterCliArgs.Builder()");
     }

     /**
      * Fill a builder with attribute values from the provided {@code BootstrappingFormatterService.FormatterCliArgs} instance.
      * Regular attribute values will be replaced with those from the given instance.
      * Absent optional values will not replace present values.
      * Collection elements and entries will be added, not replaced.
      * @param instance The instance from which to copy values
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder from(BootstrappingFormatterService.FormatterCliArgs instance) {
       Objects.requireNonNull(instance, "instance");
       addAllCharacterRanges(instance.characterRanges());
       outputReplacements(instance.outputReplacements());
       jdkPath(instance.jdkPath());
       addAllImplementationClasspath(instance.implementationClasspath());
       addAllJvmArgs(instance.jvmArgs());
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Adds one element to {@link FormatterCliArgs#characterRanges() characterRanges} list.
      * @param element A characterRanges element
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addCharacterRanges(String element) {
       this.characterRanges.add(element);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Adds elements to {@link FormatterCliArgs#characterRanges() characterRanges} list.
      * @param elements An array of characterRanges elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addCharacterRanges(String... elements) {
       this.characterRanges.add(elements);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }


     /**
      * Sets or replaces all elements for {@link FormatterCliArgs#characterRanges() characterRanges} list.
      * @param elements An iterable of characterRanges elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder characterRanges(Iterable<String> elements) {
       this.characterRanges = ImmutableList.builder();
       return addAllCharacterRanges(elements);
     }

     /**
      * Adds elements to {@link FormatterCliArgs#characterRanges() characterRanges} list.
      * @param elements An iterable of characterRanges elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addAllCharacterRanges(Iterable<String> elements) {
       this.characterRanges.addAll(elements);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Initializes the value for the {@link FormatterCliArgs#outputReplacements() outputReplacements} attribute.
      * @param outputReplacements The value for outputReplacements 
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder outputReplacements(boolean outputReplacements) {
       this.outputReplacements = outputReplacements;
       initBits &= ~INIT_BIT_OUTPUT_REPLACEMENTS;
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Initializes the value for the {@link FormatterCliArgs#jdkPath() jdkPath} attribute.
      * @param jdkPath The value for jdkPath 
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder jdkPath(Path jdkPath) {
       this.jdkPath = Objects.requireNonNull(jdkPath, "jdkPath");
       initBits &= ~INIT_BIT_JDK_PATH;
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Adds one element to {@link FormatterCliArgs#implementationClasspath() implementationClasspath} list.
      * @param element A implementationClasspath element
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addImplementationClasspath(Path element) {
       this.implementationClasspath.add(element);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Adds elements to {@link FormatterCliArgs#implementationClasspath() implementationClasspath} list.
      * @param elements An array of implementationClasspath elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addImplementationClasspath(Path... elements) {
       this.implementationClasspath.add(elements);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }


     /**
      * Sets or replaces all elements for {@link FormatterCliArgs#implementationClasspath() implementationClasspath} list.
      * @param elements An iterable of implementationClasspath elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder implementationClasspath(Iterable<? extends Path> elements) {
       this.implementationClasspath = ImmutableList.builder();
       return addAllImplementationClasspath(elements);
     }

     /**
      * Adds elements to {@link FormatterCliArgs#implementationClasspath() implementationClasspath} list.
      * @param elements An iterable of implementationClasspath elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addAllImplementationClasspath(Iterable<? extends Path> elements) {
       this.implementationClasspath.addAll(elements);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Adds one element to {@link FormatterCliArgs#jvmArgs() jvmArgs} list.
      * @param element A jvmArgs element
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addJvmArgs(String element) {
       this.jvmArgs.add(element);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Adds elements to {@link FormatterCliArgs#jvmArgs() jvmArgs} list.
      * @param elements An array of jvmArgs elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addJvmArgs(String... elements) {
       this.jvmArgs.add(elements);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }


     /**
      * Sets or replaces all elements for {@link FormatterCliArgs#jvmArgs() jvmArgs} list.
      * @param elements An iterable of jvmArgs elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder jvmArgs(Iterable<String> elements) {
       this.jvmArgs = ImmutableList.builder();
       return addAllJvmArgs(elements);
     }

     /**
      * Adds elements to {@link FormatterCliArgs#jvmArgs() jvmArgs} list.
      * @param elements An iterable of jvmArgs elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final BootstrappingFormatterService.FormatterCliArgs.Builder addAllJvmArgs(Iterable<String> elements) {
       this.jvmArgs.addAll(elements);
       return (BootstrappingFormatterService.FormatterCliArgs.Builder) this;
     }

     /**
      * Builds a new {@link ImmutableFormatterCliArgs ImmutableFormatterCliArgs}.
      * @return An immutable instance of FormatterCliArgs
      * @throws IllegalStateException if any required attributes are missing
      */
     public ImmutableFormatterCliArgs build() {
       if (initBits != 0) {
         throw new IllegalStateException(formatRequiredAttributesMessage());
       }
       return new ImmutableFormatterCliArgs(
           characterRanges.build(), 
           outputReplacements, 
           jdkPath, 
           implementationClasspath.build(), 
           jvmArgs.build());
     }

     private String formatRequiredAttributesMessage() {
       List<String> attributes = new ArrayList<>();
       if ((initBits & INIT_BIT_OUTPUT_REPLACEMENTS) != 0) attributes.add("outputReplacements");
       if ((initBits & INIT_BIT_JDK_PATH) != 0) attributes.add("jdkPath");
       return "Cannot build FormatterCliArgs, some of required attributes are not set " + attributes;
     }
   }
}
