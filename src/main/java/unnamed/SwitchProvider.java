/*
 * Another index-dispatched Function0: the index byte selects which value invoke builds. The values
 * range from serial descriptors and a typography set to offset and year-month formats, a disk
 * cache setting and a thread pool. Exceptions from a branch are not caught, except in the disk
 * cache branch, which swallows them and keeps its default size.
 */
package unnamed;

import android.os.StatFs;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.File;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class SwitchProvider implements Function0 {
   public final byte index;

   public SwitchProvider(WorkDatabase_Impl database) {
      // The database argument is not kept; this constructor always selects case 11, which returns
      // IndexedSupplier with index 0.
      this.index = 11;
   }

   public SwitchProvider(byte index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.index) {
         case 0:
            return DefaultValue.INSTANCE;
         case 1: {
            SerialElementDescriptor[] typeParameterArray = new SerialElementDescriptor[0];

            SerialDescriptorData descriptor;
            if (!StringsKt.isBlank("kotlinx.datetime.TimeBased")) {
               ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlinx.datetime.TimeBased");
               LongValueSerializer serializer = LongValueSerializer.INSTANCE;
               // One long element named nanoseconds, giving a descriptor of size 1.
               builder.element("nanoseconds", LongValueSerializer.descriptor);
               DescriptorKind kind = DescriptorKind.CLASS;
               int size = builder.elementNames.size();
               List typeParameters = ArraysKt.toList(typeParameterArray);
               descriptor = new SerialDescriptorData("kotlinx.datetime.TimeBased", kind, size, typeParameters, builder);
            } else {
               ArgumentChecks.throwIllegalArgument("Blank serial names are prohibited");
               descriptor = null;
            }

            return descriptor;
         }
         case 2: {
            TextStyleSpec displayLarge = TextStyleTokens.displayLarge;
            TextStyleSpec displayMedium = TextStyleTokens.displayMedium;
            TextStyleSpec displaySmall = TextStyleTokens.displaySmall;
            TextStyleSpec headlineLarge = TextStyleTokens.headlineLarge;
            TextStyleSpec headlineMedium = TextStyleTokens.headlineMedium;
            TextStyleSpec headlineSmall = TextStyleTokens.headlineSmall;
            TextStyleSpec titleLarge = TextStyleTokens.titleLarge;
            TextStyleSpec titleMedium = TextStyleTokens.titleMedium;
            TextStyleSpec titleSmall = TextStyleTokens.titleSmall;
            TextStyleSpec bodyLarge = TextStyleTokens.bodyLarge;
            TextStyleSpec bodyMedium = TextStyleTokens.bodyMedium;
            TextStyleSpec bodySmall = TextStyleTokens.bodySmall;
            TextStyleSpec labelLarge = TextStyleTokens.labelLarge;
            TextStyleSpec labelMedium = TextStyleTokens.labelMedium;
            TextStyleSpec labelSmall = TextStyleTokens.labelSmall;
            // The same fifteen token styles fill both the first and the second group of fifteen
            // parameters.
            return new TypographySet(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
         }
         case 3: {
            FormatElementBuffer buffer = new FormatElementBuffer((byte) 0);
            FormatBuilder builder = new OffsetFormatBuilder(buffer);
            FormatLambda primary = new FormatLambda((byte)22);
            FormatLambda fallback = new FormatLambda((byte)23);
            // Cases 3 and 4 differ only in the FormatLambda indices passed to alternativeParsing
            // before the builder becomes a FormatStructure.
            SharedUtils.alternativeParsing(builder, new Function1[]{ primary }, fallback);
            FormatStructure structure = builder.build();
            return new OffsetFormat(structure);
         }
         case 4: {
            FormatElementBuffer buffer = new FormatElementBuffer((byte) 0);
            FormatBuilder builder = new OffsetFormatBuilder(buffer);
            FormatLambda primary = new FormatLambda((byte)24);
            FormatLambda fallback = new FormatLambda((byte)25);
            SharedUtils.alternativeParsing(builder, new Function1[]{ primary }, fallback);
            FormatStructure structure = builder.build();
            return new OffsetFormat(structure);
         }
         case 5: {
            FormatElementBuffer buffer = new FormatElementBuffer((byte) 0);
            OffsetValue zero = OffsetValue.ZERO;
            OffsetZeroDirective zeroDirective = new OffsetZeroDirective(zero);
            DirectiveElement zeroElement = new DirectiveElement(zeroDirective);
            // The zero-offset directive is wrapped as optional and placed before the offset field
            // directive; both use OffsetValue.ZERO.
            buffer.add(new OptionalElement(zeroElement));
            OffsetFieldDirective fieldDirective = new OffsetFieldDirective(zero);
            buffer.add(new DirectiveElement(fieldDirective));
            ArrayList elements = buffer.elements;
            FormatStructure structure = new FormatStructure(elements);
            return new OffsetFormat(structure);
         }
         case 6:
            // Case-insensitive parsing makes a lowercase z match as the zero-offset id.
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffsetId().toFormatter();
         case 7:
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffset("", "").toFormatter();
         case 8:
            // Passes +0000 to appendOffset as the text used for a zero offset.
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendOffset("", "+0000").toFormatter();
         case 9: {
            FileSystemHandle fileSystem = StorageDefaults.fileSystem;
            FilePath directory = StorageDefaults.cacheRoot.resolve("coil3_disk_cache");
            long maxSize = 10485760L;

            // Size the cache at 2% of the volume, clamped to 10 MB .. 250 MB.
            try {
               File directoryFile = directory.toFile();
               // The directory is created first so StatFs has a path to query; any failure in this
               // block leaves maxSize at the 10485760-byte default.
               directoryFile.mkdir();
               String path = directoryFile.getAbsolutePath();
               StatFs stats = new StatFs(path);
               long blockCount = stats.getBlockCountLong();
               long blockSize = stats.getBlockSizeLong();
               double fraction = 0.02;
               // Example: a 64 GB volume gives 1.28 GB, clamped down to 262144000 bytes; a 100 MB
               // volume gives 2 MB, raised to 10485760 bytes.
               maxSize = (long)(fraction * (double)(blockCount * blockSize));
               maxSize = RangesKt.coerceIn(maxSize, 10485760L, 262144000L);
            } catch (Exception ignored) {
            }

            return new DiskCacheSettings(maxSize, fileSystem, directory);
         }
         case 10:
            return unit;
         case 11:
            return new IndexedSupplier((byte) 0);
         case 12: {
            // Four fixed threads with a 30 s keep-alive. The unbounded LinkedBlockingQueue means
            // extra tasks wait in the queue instead of growing the pool past four.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new IndexedThreadFactory((byte)10));
            // Lets core threads also exit after 30 s idle, so an unused pool holds no threads.
            executor.allowCoreThreadTimeOut(true);
            return executor;
         }
         case 13: {
            // Only logs a warning and returns Unit; no retry is scheduled here.
            Log.w("NotifRegistration", "Notification profile synchronization failed; retry on a later foreground event");
            return unit;
         }
         case 14: {
            FormatElementBuffer buffer = new FormatElementBuffer((byte) 0);
            YearMonthFormatBuilder builder = new YearMonthFormatBuilder(buffer);
            DateFormatSteps.year(builder);
            SharedUtils.appendChar(builder, '-');
            DateFormatSteps.monthNumber(builder);
            FormatStructure structure = builder.build();
            // Steps add the year, a hyphen and the month number, and the structure is wrapped in a
            // YearMonthFormat with the byte 2.
            return new YearMonthFormat(structure, (byte)2);
         }
         default:
            // java.time counterpart of case 14: a year of 4 to 10 digits, a hyphen and a two-digit
            // month. EXCEEDS_PAD adds a plus sign to a positive year only when it needs more than
            // four digits.
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
      }
   }
}
