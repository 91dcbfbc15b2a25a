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

@Generated(from = "NativeImageFormatterService.FormatterNativeImageArgs", generator = "Immutables")
@SuppressWarnings("all")
final class ImmutableFormatterNativeImageArgs implements NativeImageFormatterService.FormatterNativeImageArgs {
   private final ImmutableList<String> characterRanges;
   private final boolean outputReplacements;
   private final Path nativeImagePath;

   private ImmutableFormatterNativeImageArgs(
       ImmutableList<String> characterRanges, 
       boolean outputReplacements, 
       Path nativeImagePath) {
     this.characterRanges = characterRanges;
     this.outputReplacements = outputReplacements;
     this.nativeImagePath = nativeImagePath;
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
   public Path nativeImagePath() {
     return nativeImagePath;
   }

   public final ImmutableFormatterNativeImageArgs withCharacterRanges(String... elements) {
     ImmutableList<String> newValue = ImmutableList.copyOf(elements);
     return new ImmutableFormatterNativeImageArgs(newValue, this.outputReplacements, this.nativeImagePath);
   }

   public final ImmutableFormatterNativeImageArgs withCharacterRanges(Iterable<String> elements) {
     if (this.characterRanges == elements) return this;
     ImmutableList<String> newValue = ImmutableList.copyOf(elements);
     return new ImmutableFormatterNativeImageArgs(newValue, this.outputReplacements, this.nativeImagePath);
   }

   public final ImmutableFormatterNativeImageArgs withOutputReplacements(boolean value) {
     if (this.outputReplacements == value) return this;
     return new ImmutableFormatterNativeImageArgs(this.characterRanges, value, this.nativeImagePath);
   }

   public final ImmutableFormatterNativeImageArgs withNativeImagePath(Path value) {
     if (this.nativeImagePath == value) return this;
     Path newValue = Objects.requireNonNull(value, "nativeImagePath");
     return new ImmutableFormatterNativeImageArgs(this.characterRanges, this.outputReplacements, newValue);
   }

   @Override
   public boolean equals(Object another) {
     if (this == another) return true;
     return another instanceof ImmutableFormatterNativeImageArgs
         && equalsByValue((ImmutableFormatterNativeImageArgs) another);
   }

   private boolean equalsByValue(ImmutableFormatterNativeImageArgs another) {
     return characterRanges.equals(another.characterRanges)
         && outputReplacements == another.outputReplacements
         && nativeImagePath.equals(another.nativeImagePath);
   }

   @Override
   public int hashCode() {
     int h = 5381;
     h += (h << 5) + characterRanges.hashCode();
     h += (h << 5) + Booleans.hashCode(outputReplacements);
     h += (h << 5) + nativeImagePath.hashCode();
     return h;
   }

   @Override
   public String toString() {
     return MoreObjects.toStringHelper("FormatterNativeImageArgs")
         .omitNullValues()
         .add("characterRanges", characterRanges)
         .add("outputReplacements", outputReplacements)
         .add("nativeImagePath", nativeImagePath)
         .toString();
   }

   /**
    * Creates an immutable copy of a {@link FormatterNativeImageArgs} value.
    * Uses accessors to get values to initialize the new immutable instance.
    * If an instance is already immutable, it is returned as is.
    * @param instance The instance to copy
    * @return A copied immutable FormatterNativeImageArgs instance
    */
   public static ImmutableFormatterNativeImageArgs copyOf(NativeImageFormatterService.FormatterNativeImageArgs instance) {
     if (instance instanceof ImmutableFormatterNativeImageArgs) {
       return (ImmutableFormatterNativeImageArgs) instance;
     }
     return new NativeImageFormatterService.FormatterNativeImageArgs.Builder()
         .from(instance)
         .build();
   }

   /**
    * Builds instances of type {@link ImmutableFormatterNativeImageArgs ImmutableFormatterNativeImageArgs}.
    * Initialize attributes and then invoke the {@link #build()} method to create an
    * immutable instance.
    * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
    * but instead used immediately to create instances.</em>
    */
   @Generated(from = "NativeImageFormatterService.FormatterNativeImageArgs", generator = "Immutables")
   public static class Builder {
     private static final long INIT_BIT_OUTPUT_REPLACEMENTS = 0x1L;
     private static final long INIT_BIT_NATIVE_IMAGE_PATH = 0x2L;
     private long initBits = 0x3L;

     private ImmutableList.Builder<String> characterRanges = ImmutableList.builder();
     private boolean outputReplacements;
     private Path nativeImagePath;

     public Builder() {
       if (!(this instanceof NativeImageFormatterService.FormatterNativeImageArgs.Builder)) throw new UnsupportedOperationException("Use: new NativeImageFormatterService.FormatterNativeImageArgs.Builder()");
     }

     /**
      * Fill a builder with attribute values from the provided {@code NativeImageFormatterService.FormatterNativeImageArgs} instance.
      * Regular attribute values will be replaced with those from the given instance.
      * Absent optional values will not replace present values.
      * Collection elements and entries will be added, not replaced.
      * @param instance The instance from which to copy values
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final NativeImageFormatterService.FormatterNativeImageArgs.Builder from(NativeImageFormatterService.FormatterNativeImageArgs instance) {
       Objects.requireNonNull(instance, "instance");
       addAllCharacterRanges(instance.characterRanges());
       outputReplacements(instance.outputReplacements());
       nativeImagePath(instance.nativeImagePath());
       return (NativeImageFormatterService.FormatterNativeImageArgs.Builder) this;
     }

     /**
      * Adds one element to {@link FormatterNativeImageArgs#characterRanges() characterRanges} list.
      * @param element A characterRanges element
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final NativeImageFormatterService.FormatterNativeImageArgs.Builder addCharacterRanges(String element) {
       this.characterRanges.add(element);
       return (NativeImageFormatterService.FormatterNativeImageArgs.Builder) this;
     }

     /**
      * Adds elements to {@link FormatterNativeImageArgs#characterRanges() characterRanges} list.
      * @param elements An array of characterRanges elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final NativeImageFormatterService.FormatterNativeImageArgs.Builder addCharacterRanges(String... elements) {
       this.characterRanges.add(elements);
       return (NativeImageFormatterService.FormatterNativeImageArgs.Builder) this;
     }


     /**
      * Sets or replaces all elements for {@link FormatterNativeImageArgs#characterRanges() characterRanges} list.
      * @param elements An iterable of characterRanges elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final NativeImageFormatterService.FormatterNativeImageArgs.Builder characterRanges(Iterable<String> elements) {
       this.characterRanges = ImmutableList.builder();
       return addAllCharacterRanges(elements);
     }

     /**
      * Adds elements to {@link FormatterNativeImageArgs#characterRanges() characterRanges} list.
      * @param elements An iterable of characterRanges elements
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final NativeImageFormatterService.FormatterNativeImageArgs.Builder addAllCharacterRanges(Iterable<String> elements) {
       this.characterRanges.addAll(elements);
       return (NativeImageFormatterService.FormatterNativeImageArgs.Builder) this;
     }

     /**
      * Initializes the value for the {@link FormatterNativeImageArgs#outputReplacements() outputReplacements} attribute.
      * @param outputReplacements The value for outputReplacements 
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final NativeImageFormatterService.FormatterNativeImageArgs.Builder outputReplacements(boolean outputReplacements) {
       this.outputReplacements = outputReplacements;
       initBits &= ~INIT_BIT_OUTPUT_REPLACEMENTS;
       return (NativeImageFormatterService.FormatterNativeImageArgs.Builder) this;
     }

     /**
      * Initializes the value for the {@link FormatterNativeImageArgs#nativeImagePath() nativeImagePath} attribute.
      * @param nativeImagePath The value for nativeImagePath 
      * @return {@code this} builder for use in a chained invocation
      */
     @CanIgnoreReturnValue 
     public final NativeImageFormatterService.FormatterNativeImageArgs.Builder nativeImagePath(Path nativeImagePath) {
       this.nativeImagePath = Objects.requireNonNull(nativeImagePath, "nativeImagePath");
       initBits &= ~INIT_BIT_NATIVE_IMAGE_PATH;
       return (NativeImageFormatterService.FormatterNativeImageArgs.Builder) this;
     }

     /**
      * Builds a new {@link ImmutableFormatterNativeImageArgs ImmutableFormatterNativeImageArgs}.
      * @return An immutable instance of FormatterNativeImageArgs
      * @throws IllegalStateException if any required attributes are missing
      */
     public ImmutableFormatterNativeImageArgs build() {
       if (initBits != 0) {
         throw new IllegalStateException(formatRequiredAttributesMessage());
       }
       return new ImmutableFormatterNativeImageArgs(
           characterRanges.build(), 
           outputReplacements, 
           nativeImagePath);
     }

     private String formatRequiredAttributesMessage() {
       List<String> attributes = new ArrayList<>();
       if ((initBits & INIT_BIT_OUTPUT_REPLACEMENTS) != 0) attributes.add("outputReplacements");
       if ((initBits & INIT_BIT_NATIVE_IMAGE_PATH) != 0) attributes.add("nativeImagePath");
       return "Cannot build FormatterNativeImageArgs, some of required attributes are not set " + attributes;
     }
   }
}
