/*
 * Fetches one asset by id, with its series and its promoted ppv and subscription offers, and maps
 * the server response into immutable Java objects. A caller builds the query through builder() or
 * the public constructor, which pack the id and the optional product group ids into Variables. The
 * Apollo runtime sends QUERY_DOCUMENT with the values from Variables.marshaller() and reads the
 * answer through responseFieldMapper(). Mapping runs top-down: DataMapper reads asset with
 * AssetMapper, which hands series and promotedProducts to their own mappers, down to the two
 * WhereToPurchase types. Each response class keeps a static $responseFields array whose indexes
 * its mapper, its marshaller and the QUERY_DOCUMENT selection must agree on, and each caches its
 * toString and hashCode on first use.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.graphql.type.CustomType;

/**
 * Data is both the raw and the wrapped result type, which is why wrapData can return its argument;
 * Variables carries the two operation arguments.
 */
public final class GetAssetDetailQuery implements Query<GetAssetDetailQuery.Data, GetAssetDetailQuery.Data, GetAssetDetailQuery.Variables> {
	/**
	 * The GraphQL query document to send to the server for evaluation.
	 */
	public static final String QUERY_DOCUMENT = "query GetAssetDetail($id: ID!, $subscriptionProductGroupIds: [ID!]) {\n" +
	"  asset(id: $id) {\n" +
	"    __typename\n" +
	"    id\n" +
	"    title\n" +
	"    assetTitle\n" +
	"    category\n" +
	"    live\n" +
	"    type\n" +
	"    poster\n" +
	"    landscape\n" +
	"    brandTitle\n" +
	"    seasonNumber\n" +
	"    episodeNumber\n" +
	"    parentalGuidance\n" +
	"    broadcastingInfo\n" +
	"    startTime\n" +
	"    airedTimeInfo\n" +
	"    liveEventEnd\n" +
	"    endTime\n" +
	"    favorite\n" +
	"    duration\n" +
	"    series {\n" +
	"      __typename\n" +
	"      id\n" +
	"      title\n" +
	"      favorite\n" +
	"      type\n" +
	"      category\n" +
	"    }\n" +
	"    promotedProducts(subscriptionProductGroupIds: $subscriptionProductGroupIds) {\n" +
	"      __typename\n" +
	"      ppv {\n" +
	"        __typename\n" +
	"        ctaText\n" +
	"        ctaSubtext\n" +
	"        whereToPurchase {\n" +
	"          __typename\n" +
	"          href\n" +
	"        }\n" +
	"      }\n" +
	"      subscriptions {\n" +
	"        __typename\n" +
	"        ctaText\n" +
	"        ctaSubtext\n" +
	"        whereToPurchase {\n" +
	"          __typename\n" +
	"          href\n" +
	"        }\n" +
	"      }\n" +
	"    }\n" +
	"  }\n" +
	"}";

	/**
	 * Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT,
	 * so editing the query text leaves this value as it is.
	 */
	public static final String OPERATION_ID = "bdcb31bc62663a4afe89c29f414073b8f9cadb7bee0cc9137b8a63d0cb02fed9";

	/**
	 * Name of this operation
	 */
	public static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			// The same name that QUERY_DOCUMENT declares right after the query keyword.
			return "GetAssetDetail";
		}
	};

	/**
	 * Built once in the constructor and returned by variables() on every call, so a query instance
	 * always sends the same arguments.
	 */
	private final GetAssetDetailQuery.Variables variables;

	/**
	 * The Input wrapper tells an argument left out apart from one sent as null; pass
	 * Input.absent() to omit the group ids entirely.
	 */
	public GetAssetDetailQuery(String id, Input<List<String>> subscriptionProductGroupIds) {
		Utils.checkNotNull(id, "id == null");
		// Only the wrapper must be non-null; a defined Input holding a null list is accepted and
		// sent by Variables as an explicit null.
		Utils.checkNotNull(subscriptionProductGroupIds, "subscriptionProductGroupIds == null");
		variables = new GetAssetDetailQuery.Variables(id, subscriptionProductGroupIds);
	}

	@Override
	public String operationId() {
		// Both operationId() and queryDocument() return static constants, so every instance
		// reports the same values whatever its variables.
		return OPERATION_ID;
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	@Override
	public GetAssetDetailQuery.Data wrapData(GetAssetDetailQuery.Data data) {
		// No conversion is needed because the raw and the wrapped types are both Data.
		return data;
	}

	@Override
	public GetAssetDetailQuery.Variables variables() {
		return variables;
	}

	@Override
	public ResponseFieldMapper<GetAssetDetailQuery.Data> responseFieldMapper() {
		// A fresh DataMapper on each call; the mappers hold only other mappers and no per-response
		// state, so each response is read on its own.
		return new GetAssetDetailQuery.Data.DataMapper();
	}

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	/**
	 * <p>Holds GraphQL response data for the GetAssetDetail query</p>
	 */
	public static class Data implements Operation.Data {
		/**
		 * The single asset field; its id argument is recorded as a reference to the operation
		 * variable named id rather than as a literal, and the true flag marks the field optional,
		 * so a null asset in the response is allowed.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forObject("asset", "asset", new UnmodifiableMapBuilder<String, Object>(1)
					.put("id", new UnmodifiableMapBuilder<String, Object>(2)
							.put("kind", "Variable")
							.put("variableName", "id")
							.build())
					.build(), true, Collections.<ResponseField.Condition>emptyList())
		};

		/**
		 * Null when the response holds null for asset, so callers must check it before use.
		 */
		final Asset asset;

		/**
		 * Filled by toString() on first use; volatile makes the stored string visible to other
		 * threads, and two threads racing on the first call only build the same string twice.
		 */
		private volatile String $toString;

		private volatile int $hashCode;

		/**
		 * Kept apart from $hashCode because 0 is a valid hash and could not mark the cache as
		 * empty on its own.
		 */
		private volatile boolean $hashCodeMemoized;

		public Data(Asset asset) {
			this.asset = asset;
		}

		/**
		 * Fetches an Asset by its id
		 */
		public Asset asset() {
			return this.asset;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// Passes null instead of a nested marshaller when asset is missing, so the
					// writer records a null asset rather than calling marshaller() on null.
					writer.writeObject($responseFields[0], asset != null ? asset.marshaller() : null);
				}
			};
		}

		@Override
		public String toString() {
			// Built on the first call and reused afterwards; string concatenation renders a null
			// asset as the text null, so a Data without an asset prints Data{asset=null}.
			if ($toString == null) {
				$toString = "Data{"
					+ "asset=" + asset
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Data) {
				Data that = (Data) o;
				// Two Data objects are equal when both assets are null or the assets are equal by
				// Asset.equals.
				return ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Same multiply-then-xor scheme as the nested classes: starting from 1, h becomes 1 *
			// 1000003 = 1000003, and the xor with 0 for a null asset leaves 1000003.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= (asset == null) ? 0 : asset.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		/**
		 * Holds one AssetMapper, created with the DataMapper and reused for every map call.
		 */
		public static final class DataMapper implements ResponseFieldMapper<Data> {
			final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

			@Override
			public Data map(ResponseReader reader) {
				// The callback receives a reader for the nested asset object and delegates to
				// AssetMapper; the result may be null when the response holds null.
				final Asset asset = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Asset>() {
					@Override
					public Asset read(ResponseReader reader) {
						return assetFieldMapper.map(reader);
					}
				});
				// Data takes a null asset without complaint, matching the optional flag in
				// $responseFields.
				return new Data(asset);
			}
		}
	}

	/**
	 * Immutable view of the asset object; only __typename and id are required, and every other
	 * field is null whenever the response holds null for it.
	 */
	public static class Asset {
		/**
		 * The order of this array is the contract between AssetMapper.map, marshaller() and the
		 * selection in QUERY_DOCUMENT: index 0 is __typename, 1 is id, 20 is series and 21 is
		 * promotedProducts, and inserting a field means shifting every later index in both
		 * methods. The false flag on the first two entries marks them non-optional, and the
		 * promotedProducts entry binds its argument to the subscriptionProductGroupIds variable.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("assetTitle", "assetTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forBoolean("live", "live", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("poster", "poster", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("landscape", "landscape", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("brandTitle", "brandTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forInt("seasonNumber", "seasonNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forInt("episodeNumber", "episodeNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("parentalGuidance", "parentalGuidance", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("broadcastingInfo", "broadcastingInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("airedTimeInfo", "airedTimeInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("liveEventEnd", "liveEventEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forBoolean("favorite", "favorite", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("series", "series", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("promotedProducts", "promotedProducts", new UnmodifiableMapBuilder<String, Object>(1)
					.put("subscriptionProductGroupIds", new UnmodifiableMapBuilder<String, Object>(2)
							.put("kind", "Variable")
							.put("variableName", "subscriptionProductGroupIds")
							.build())
					.build(), true, Collections.<ResponseField.Condition>emptyList())
		};

		final String __typename;

		/**
		 * Read through CustomType.ID but stored as a plain String.
		 */
		final String id;

		final String title;

		final String assetTitle;

		final String category;

		final Boolean live;

		final String type;

		final String poster;

		final String landscape;

		@Deprecated final String brandTitle;

		/**
		 * Boxed Integer, so a missing number stays null instead of turning into 0; the same holds
		 * for episodeNumber and duration.
		 */
		final Integer seasonNumber;

		final Integer episodeNumber;

		final String parentalGuidance;

		final String broadcastingInfo;

		final String startTime;

		final String airedTimeInfo;

		final String liveEventEnd;

		final String endTime;

		final Boolean favorite;

		final Integer duration;

		/**
		 * Null when the response holds no series object for this asset.
		 */
		final Series series;

		/**
		 * Read with the argument bound to the subscriptionProductGroupIds variable, as
		 * $responseFields[21] records.
		 */
		final PromotedProducts promotedProducts;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		/**
		 * Rejects a null __typename or id and stores every other value as given, nulls included;
		 * AssetMapper passes the values in $responseFields order.
		 */
		public Asset(String __typename, String id, String title,
							 String assetTitle, String category, Boolean live,
							 String type, String poster, String landscape,
							 @Deprecated String brandTitle, Integer seasonNumber,
							 Integer episodeNumber, String parentalGuidance,
							 String broadcastingInfo, String startTime,
							 String airedTimeInfo, String liveEventEnd, String endTime,
							 Boolean favorite, Integer duration, Series series,
							 PromotedProducts promotedProducts) {
			// checkNotNull returns its argument, so the check and the assignment happen in one
			// step.
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.id = Utils.checkNotNull(id, "id == null");
			// From here on no field is checked, so any of them may hold null.
			this.title = title;
			this.assetTitle = assetTitle;
			this.category = category;
			this.live = live;
			this.type = type;
			this.poster = poster;
			this.landscape = landscape;
			this.brandTitle = brandTitle;
			this.seasonNumber = seasonNumber;
			this.episodeNumber = episodeNumber;
			this.parentalGuidance = parentalGuidance;
			this.broadcastingInfo = broadcastingInfo;
			this.startTime = startTime;
			this.airedTimeInfo = airedTimeInfo;
			this.liveEventEnd = liveEventEnd;
			this.endTime = endTime;
			this.favorite = favorite;
			this.duration = duration;
			this.series = series;
			this.promotedProducts = promotedProducts;
		}

		public String __typename() {
			return this.__typename;
		}

		public String id() {
			return this.id;
		}

		public String title() {
			return this.title;
		}

		public String assetTitle() {
			return this.assetTitle;
		}

		public String category() {
			return this.category;
		}

		public Boolean live() {
			return this.live;
		}

		public String type() {
			return this.type;
		}

		public String poster() {
			return this.poster;
		}

		public String landscape() {
			return this.landscape;
		}

		@Deprecated
		public String brandTitle() {
			return this.brandTitle;
		}

		public Integer seasonNumber() {
			return this.seasonNumber;
		}

		public Integer episodeNumber() {
			return this.episodeNumber;
		}

		public String parentalGuidance() {
			return this.parentalGuidance;
		}

		public String broadcastingInfo() {
			return this.broadcastingInfo;
		}

		public String startTime() {
			return this.startTime;
		}

		public String airedTimeInfo() {
			return this.airedTimeInfo;
		}

		public String liveEventEnd() {
			return this.liveEventEnd;
		}

		public String endTime() {
			return this.endTime;
		}

		public Boolean favorite() {
			return this.favorite;
		}

		public Integer duration() {
			return this.duration;
		}

		public Series series() {
			return this.series;
		}

		public PromotedProducts promotedProducts() {
			return this.promotedProducts;
		}

		/**
		 * Writes the fields in $responseFields order; Data.marshaller() calls this for the nested
		 * asset.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					// The cast is needed because writeCustom takes a CustomTypeField, which
					// forCustomType created for index 1.
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
					writer.writeString($responseFields[2], title);
					writer.writeString($responseFields[3], assetTitle);
					writer.writeString($responseFields[4], category);
					writer.writeBoolean($responseFields[5], live);
					writer.writeString($responseFields[6], type);
					writer.writeString($responseFields[7], poster);
					writer.writeString($responseFields[8], landscape);
					writer.writeString($responseFields[9], brandTitle);
					writer.writeInt($responseFields[10], seasonNumber);
					writer.writeInt($responseFields[11], episodeNumber);
					writer.writeString($responseFields[12], parentalGuidance);
					writer.writeString($responseFields[13], broadcastingInfo);
					writer.writeString($responseFields[14], startTime);
					writer.writeString($responseFields[15], airedTimeInfo);
					writer.writeString($responseFields[16], liveEventEnd);
					writer.writeString($responseFields[17], endTime);
					writer.writeBoolean($responseFields[18], favorite);
					writer.writeInt($responseFields[19], duration);
					// Nested objects write through their own marshallers, and null is passed for a
					// missing series or promotedProducts.
					writer.writeObject($responseFields[20], series != null ? series.marshaller() : null);
					writer.writeObject($responseFields[21], promotedProducts != null ? promotedProducts.marshaller() : null);
				}
			};
		}

		@Override
		public String toString() {
			// Built once; nested series and promotedProducts appear through their own cached
			// toString.
			if ($toString == null) {
				$toString = "Asset{"
					+ "__typename=" + __typename + ", "
					+ "id=" + id + ", "
					+ "title=" + title + ", "
					+ "assetTitle=" + assetTitle + ", "
					+ "category=" + category + ", "
					+ "live=" + live + ", "
					+ "type=" + type + ", "
					+ "poster=" + poster + ", "
					+ "landscape=" + landscape + ", "
					+ "brandTitle=" + brandTitle + ", "
					+ "seasonNumber=" + seasonNumber + ", "
					+ "episodeNumber=" + episodeNumber + ", "
					+ "parentalGuidance=" + parentalGuidance + ", "
					+ "broadcastingInfo=" + broadcastingInfo + ", "
					+ "startTime=" + startTime + ", "
					+ "airedTimeInfo=" + airedTimeInfo + ", "
					+ "liveEventEnd=" + liveEventEnd + ", "
					+ "endTime=" + endTime + ", "
					+ "favorite=" + favorite + ", "
					+ "duration=" + duration + ", "
					+ "series=" + series + ", "
					+ "promotedProducts=" + promotedProducts
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Asset) {
				Asset that = (Asset) o;
				// __typename and id are compared without null checks because the constructor
				// guarantees both are non-null; every other field treats two nulls as equal and
				// one null as a difference.
				return this.__typename.equals(that.__typename)
					&& this.id.equals(that.id)
					&& ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
					&& ((this.assetTitle == null) ? (that.assetTitle == null) : this.assetTitle.equals(that.assetTitle))
					&& ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
					&& ((this.live == null) ? (that.live == null) : this.live.equals(that.live))
					&& ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
					&& ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster))
					&& ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape))
					&& ((this.brandTitle == null) ? (that.brandTitle == null) : this.brandTitle.equals(that.brandTitle))
					&& ((this.seasonNumber == null) ? (that.seasonNumber == null) : this.seasonNumber.equals(that.seasonNumber))
					&& ((this.episodeNumber == null) ? (that.episodeNumber == null) : this.episodeNumber.equals(that.episodeNumber))
					&& ((this.parentalGuidance == null) ? (that.parentalGuidance == null) : this.parentalGuidance.equals(that.parentalGuidance))
					&& ((this.broadcastingInfo == null) ? (that.broadcastingInfo == null) : this.broadcastingInfo.equals(that.broadcastingInfo))
					&& ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
					&& ((this.airedTimeInfo == null) ? (that.airedTimeInfo == null) : this.airedTimeInfo.equals(that.airedTimeInfo))
					&& ((this.liveEventEnd == null) ? (that.liveEventEnd == null) : this.liveEventEnd.equals(that.liveEventEnd))
					&& ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
					&& ((this.favorite == null) ? (that.favorite == null) : this.favorite.equals(that.favorite))
					&& ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
					&& ((this.series == null) ? (that.series == null) : this.series.equals(that.series))
					&& ((this.promotedProducts == null) ? (that.promotedProducts == null) : this.promotedProducts.equals(that.promotedProducts));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Each field folds in as h = (h * 1000003) ^ fieldHash, with 0 for a null field, so
			// the result depends on field order; int multiplication wraps on overflow, which Java
			// defines, so the result stays deterministic.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= id.hashCode();
				h *= 1000003;
				h ^= (title == null) ? 0 : title.hashCode();
				h *= 1000003;
				h ^= (assetTitle == null) ? 0 : assetTitle.hashCode();
				h *= 1000003;
				h ^= (category == null) ? 0 : category.hashCode();
				h *= 1000003;
				h ^= (live == null) ? 0 : live.hashCode();
				h *= 1000003;
				h ^= (type == null) ? 0 : type.hashCode();
				h *= 1000003;
				h ^= (poster == null) ? 0 : poster.hashCode();
				h *= 1000003;
				h ^= (landscape == null) ? 0 : landscape.hashCode();
				h *= 1000003;
				h ^= (brandTitle == null) ? 0 : brandTitle.hashCode();
				h *= 1000003;
				h ^= (seasonNumber == null) ? 0 : seasonNumber.hashCode();
				h *= 1000003;
				h ^= (episodeNumber == null) ? 0 : episodeNumber.hashCode();
				h *= 1000003;
				h ^= (parentalGuidance == null) ? 0 : parentalGuidance.hashCode();
				h *= 1000003;
				h ^= (broadcastingInfo == null) ? 0 : broadcastingInfo.hashCode();
				h *= 1000003;
				h ^= (startTime == null) ? 0 : startTime.hashCode();
				h *= 1000003;
				h ^= (airedTimeInfo == null) ? 0 : airedTimeInfo.hashCode();
				h *= 1000003;
				h ^= (liveEventEnd == null) ? 0 : liveEventEnd.hashCode();
				h *= 1000003;
				h ^= (endTime == null) ? 0 : endTime.hashCode();
				h *= 1000003;
				h ^= (favorite == null) ? 0 : favorite.hashCode();
				h *= 1000003;
				h ^= (duration == null) ? 0 : duration.hashCode();
				h *= 1000003;
				h ^= (series == null) ? 0 : series.hashCode();
				h *= 1000003;
				h ^= (promotedProducts == null) ? 0 : promotedProducts.hashCode();
				// The hash is stored before the flag is set, and both are volatile, so a thread
				// that sees the flag true also sees the stored hash.
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		/**
		 * Each AssetMapper owns one SeriesMapper and one PromotedProductsMapper and reuses them
		 * for every asset it maps.
		 */
		public static final class AssetMapper implements ResponseFieldMapper<Asset> {
			final Series.SeriesMapper seriesFieldMapper = new Series.SeriesMapper();

			final PromotedProducts.PromotedProductsMapper promotedProductsFieldMapper = new PromotedProducts.PromotedProductsMapper();

			@Override
			public Asset map(ResponseReader reader) {
				// Reads use the same $responseFields entries that marshaller() writes, index for
				// index.
				final String __typename = reader.readString($responseFields[0]);
				// The id comes back through the custom type ID as a String; the cast matches the
				// forCustomType entry at index 1.
				final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
				final String title = reader.readString($responseFields[2]);
				final String assetTitle = reader.readString($responseFields[3]);
				final String category = reader.readString($responseFields[4]);
				final Boolean live = reader.readBoolean($responseFields[5]);
				final String type = reader.readString($responseFields[6]);
				final String poster = reader.readString($responseFields[7]);
				final String landscape = reader.readString($responseFields[8]);
				final String brandTitle = reader.readString($responseFields[9]);
				final Integer seasonNumber = reader.readInt($responseFields[10]);
				final Integer episodeNumber = reader.readInt($responseFields[11]);
				final String parentalGuidance = reader.readString($responseFields[12]);
				final String broadcastingInfo = reader.readString($responseFields[13]);
				final String startTime = reader.readString($responseFields[14]);
				final String airedTimeInfo = reader.readString($responseFields[15]);
				final String liveEventEnd = reader.readString($responseFields[16]);
				final String endTime = reader.readString($responseFields[17]);
				final Boolean favorite = reader.readBoolean($responseFields[18]);
				final Integer duration = reader.readInt($responseFields[19]);
				// The nested series object goes to SeriesMapper; a null series in the response
				// stays null.
				final Series series = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<Series>() {
					@Override
					public Series read(ResponseReader reader) {
						return seriesFieldMapper.map(reader);
					}
				});
				final PromotedProducts promotedProducts = reader.readObject($responseFields[21], new ResponseReader.ObjectReader<PromotedProducts>() {
					@Override
					public PromotedProducts read(ResponseReader reader) {
						return promotedProductsFieldMapper.map(reader);
					}
				});
				// Argument order must match the Asset constructor; a null __typename or id from
				// the response fails here rather than later.
				return new Asset(__typename, id, title, assetTitle, category, live, type, poster, landscape, brandTitle, seasonNumber, episodeNumber, parentalGuidance, broadcastingInfo, startTime, airedTimeInfo, liveEventEnd, endTime, favorite, duration, series, promotedProducts);
			}
		}
	}

	/**
	 * The series nested in the asset, built on the same pattern as Asset with six fields, two of
	 * them required.
	 */
	public static class Series {
		/**
		 * Index 1 is again a custom ID field, which is why both map and marshaller cast it.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forBoolean("favorite", "favorite", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList())
		};

		final String __typename;

		final String id;

		final String title;

		final Boolean favorite;

		final String type;

		final String category;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		/**
		 * Rejects a null __typename or id, as Asset does; title, favorite, type and category may
		 * be null.
		 */
		public Series(String __typename, String id, String title,
						  Boolean favorite, String type, String category) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.id = Utils.checkNotNull(id, "id == null");
			this.title = title;
			this.favorite = favorite;
			this.type = type;
			this.category = category;
		}

		public String __typename() {
			return this.__typename;
		}

		public String id() {
			return this.id;
		}

		public String title() {
			return this.title;
		}

		public Boolean favorite() {
			return this.favorite;
		}

		public String type() {
			return this.type;
		}

		public String category() {
			return this.category;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					// Same cast as in Asset, since index 1 was declared with forCustomType.
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
					writer.writeString($responseFields[2], title);
					writer.writeBoolean($responseFields[3], favorite);
					writer.writeString($responseFields[4], type);
					writer.writeString($responseFields[5], category);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Series{"
					+ "__typename=" + __typename + ", "
					+ "id=" + id + ", "
					+ "title=" + title + ", "
					+ "favorite=" + favorite + ", "
					+ "type=" + type + ", "
					+ "category=" + category
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Series) {
				Series that = (Series) o;
				// __typename and id compared directly because they are never null; the other four
				// fields compare null-aware.
				return this.__typename.equals(that.__typename)
					&& this.id.equals(that.id)
					&& ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
					&& ((this.favorite == null) ? (that.favorite == null) : this.favorite.equals(that.favorite))
					&& ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
					&& ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Folds six fields in declaration order with the same multiply-then-xor step as Asset.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= id.hashCode();
				h *= 1000003;
				h ^= (title == null) ? 0 : title.hashCode();
				h *= 1000003;
				h ^= (favorite == null) ? 0 : favorite.hashCode();
				h *= 1000003;
				h ^= (type == null) ? 0 : type.hashCode();
				h *= 1000003;
				h ^= (category == null) ? 0 : category.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		public static final class SeriesMapper implements ResponseFieldMapper<Series> {
			@Override
			public Series map(ResponseReader reader) {
				// Reads follow the six $responseFields indexes in order and feed the constructor
				// in the same order.
				final String __typename = reader.readString($responseFields[0]);
				final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
				final String title = reader.readString($responseFields[2]);
				final Boolean favorite = reader.readBoolean($responseFields[3]);
				final String type = reader.readString($responseFields[4]);
				final String category = reader.readString($responseFields[5]);
				return new Series(__typename, id, title, favorite, type, category);
			}
		}
	}

	/**
	 * Promoted offers for the asset: two optional lists, ppv and subscriptions, whose elements are
	 * mapped by their own classes.
	 */
	public static class PromotedProducts {
		/**
		 * The forList entries do not name an element type; that comes from the ListReader and
		 * ListWriter callbacks in the mapper and the marshaller.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forList("ppv", "ppv", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forList("subscriptions", "subscriptions", null, true, Collections.<ResponseField.Condition>emptyList())
		};

		final String __typename;

		/**
		 * Null when the response holds null for ppv; an empty list stays empty and differs from
		 * null in equals and hashCode, since an empty list hashes to 1 and null folds in as 0.
		 */
		final List<Ppv> ppv;

		final List<Subscription> subscriptions;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		/**
		 * Only __typename is required; both lists are stored as given.
		 */
		public PromotedProducts(String __typename, List<Ppv> ppv, List<Subscription> subscriptions) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.ppv = ppv;
			this.subscriptions = subscriptions;
		}

		public String __typename() {
			return this.__typename;
		}

		public List<Ppv> ppv() {
			return this.ppv;
		}

		public List<Subscription> subscriptions() {
			return this.subscriptions;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					// The ListWriter callback receives the items untyped and casts each back to
					// Ppv to reach its marshaller.
					writer.writeList($responseFields[1], ppv, new ResponseWriter.ListWriter() {
						@Override
						public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
							// Each element is written as a nested object through its own
							// marshaller, in list order.
							for (Object item : items) {
								listItemWriter.writeObject(((Ppv) item).marshaller());
							}
						}
					});
					// Same pattern for subscriptions, casting each item to Subscription.
					writer.writeList($responseFields[2], subscriptions, new ResponseWriter.ListWriter() {
						@Override
						public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
							for (Object item : items) {
								listItemWriter.writeObject(((Subscription) item).marshaller());
							}
						}
					});
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "PromotedProducts{"
					+ "__typename=" + __typename + ", "
					+ "ppv=" + ppv + ", "
					+ "subscriptions=" + subscriptions
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof PromotedProducts) {
				PromotedProducts that = (PromotedProducts) o;
				// The lists compare with List.equals, element by element in order, so the same
				// offers in another order make two PromotedProducts unequal.
				return this.__typename.equals(that.__typename)
					&& ((this.ppv == null) ? (that.ppv == null) : this.ppv.equals(that.ppv))
					&& ((this.subscriptions == null) ? (that.subscriptions == null) : this.subscriptions.equals(that.subscriptions));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Folds __typename and then the two list hashes, so swapping the contents of ppv and
			// subscriptions changes the result.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (ppv == null) ? 0 : ppv.hashCode();
				h *= 1000003;
				h ^= (subscriptions == null) ? 0 : subscriptions.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		/**
		 * Holds one PpvMapper and one SubscriptionMapper, used for every element of their lists.
		 */
		public static final class PromotedProductsMapper implements ResponseFieldMapper<PromotedProducts> {
			final Ppv.PpvMapper ppvFieldMapper = new Ppv.PpvMapper();

			final Subscription.SubscriptionMapper subscriptionFieldMapper = new Subscription.SubscriptionMapper();

			@Override
			public PromotedProducts map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				// readList calls this ListReader once per element; each call reads that element as
				// a nested object and maps it with PpvMapper.
				final List<Ppv> ppv = reader.readList($responseFields[1], new ResponseReader.ListReader<Ppv>() {
					@Override
					public Ppv read(ResponseReader.ListItemReader listItemReader) {
						// The item reader exposes the element as an object whose reader goes to
						// ppvFieldMapper.
						return listItemReader.readObject(new ResponseReader.ObjectReader<Ppv>() {
							@Override
							public Ppv read(ResponseReader reader) {
								return ppvFieldMapper.map(reader);
							}
						});
					}
				});
				// Same two-level reading for subscriptions, with SubscriptionMapper.
				final List<Subscription> subscriptions = reader.readList($responseFields[2], new ResponseReader.ListReader<Subscription>() {
					@Override
					public Subscription read(ResponseReader.ListItemReader listItemReader) {
						return listItemReader.readObject(new ResponseReader.ObjectReader<Subscription>() {
							@Override
							public Subscription read(ResponseReader reader) {
								return subscriptionFieldMapper.map(reader);
							}
						});
					}
				});
				// A null __typename from the response fails in the constructor; null lists pass
				// through.
				return new PromotedProducts(__typename, ppv, subscriptions);
			}
		}
	}

	/**
	 * One ppv offer: two optional texts and an optional whereToPurchase object.
	 */
	public static class Ppv {
		/**
		 * Index 3 is the nested whereToPurchase object, read by WhereToPurchaseMapper in map and
		 * written by its marshaller.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("ctaText", "ctaText", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.<ResponseField.Condition>emptyList())
		};

		final String __typename;

		final String ctaText;

		final String ctaSubtext;

		/**
		 * Of type WhereToPurchase, while Subscription uses WhereToPurchase1 for the field of the
		 * same shape.
		 */
		final WhereToPurchase whereToPurchase;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		/**
		 * Only __typename is checked; the texts and the nested object may be null.
		 */
		public Ppv(String __typename, String ctaText, String ctaSubtext,
					   WhereToPurchase whereToPurchase) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.ctaText = ctaText;
			this.ctaSubtext = ctaSubtext;
			this.whereToPurchase = whereToPurchase;
		}

		public String __typename() {
			return this.__typename;
		}

		public String ctaText() {
			return this.ctaText;
		}

		public String ctaSubtext() {
			return this.ctaSubtext;
		}

		public WhereToPurchase whereToPurchase() {
			return this.whereToPurchase;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					writer.writeString($responseFields[1], ctaText);
					writer.writeString($responseFields[2], ctaSubtext);
					// A missing whereToPurchase is written as null instead of calling marshaller()
					// on it.
					writer.writeObject($responseFields[3], whereToPurchase != null ? whereToPurchase.marshaller() : null);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Ppv{"
					+ "__typename=" + __typename + ", "
					+ "ctaText=" + ctaText + ", "
					+ "ctaSubtext=" + ctaSubtext + ", "
					+ "whereToPurchase=" + whereToPurchase
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Ppv) {
				Ppv that = (Ppv) o;
				// Only __typename is compared without a null check, as the constructor keeps it
				// non-null.
				return this.__typename.equals(that.__typename)
					&& ((this.ctaText == null) ? (that.ctaText == null) : this.ctaText.equals(that.ctaText))
					&& ((this.ctaSubtext == null) ? (that.ctaSubtext == null) : this.ctaSubtext.equals(that.ctaSubtext))
					&& ((this.whereToPurchase == null) ? (that.whereToPurchase == null) : this.whereToPurchase.equals(that.whereToPurchase));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Folds __typename, ctaText, ctaSubtext and whereToPurchase in that order, each null
			// as 0.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (ctaText == null) ? 0 : ctaText.hashCode();
				h *= 1000003;
				h ^= (ctaSubtext == null) ? 0 : ctaSubtext.hashCode();
				h *= 1000003;
				h ^= (whereToPurchase == null) ? 0 : whereToPurchase.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		/**
		 * One WhereToPurchaseMapper, reused for the purchase link of every ppv element this mapper
		 * reads.
		 */
		public static final class PpvMapper implements ResponseFieldMapper<Ppv> {
			final WhereToPurchase.WhereToPurchaseMapper whereToPurchaseFieldMapper = new WhereToPurchase.WhereToPurchaseMapper();

			@Override
			public Ppv map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				final String ctaText = reader.readString($responseFields[1]);
				final String ctaSubtext = reader.readString($responseFields[2]);
				// The nested object goes to WhereToPurchaseMapper; a null whereToPurchase stays
				// null.
				final WhereToPurchase whereToPurchase = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<WhereToPurchase>() {
					@Override
					public WhereToPurchase read(ResponseReader reader) {
						return whereToPurchaseFieldMapper.map(reader);
					}
				});
				// Argument order follows $responseFields: __typename, ctaText, ctaSubtext,
				// whereToPurchase.
				return new Ppv(__typename, ctaText, ctaSubtext, whereToPurchase);
			}
		}
	}

	/**
	 * Purchase link object nested in a ppv entry: a required __typename and an optional href.
	 */
	public static class WhereToPurchase {
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
		};

		final String __typename;

		final String href;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		/**
		 * Rejects a null __typename; href may be null.
		 */
		public WhereToPurchase(String __typename, String href) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.href = href;
		}

		public String __typename() {
			return this.__typename;
		}

		public String href() {
			return this.href;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					writer.writeString($responseFields[1], href);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "WhereToPurchase{"
					+ "__typename=" + __typename + ", "
					+ "href=" + href
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			// The instanceof test means a WhereToPurchase1 with the same field values never equals
			// a WhereToPurchase.
			if (o instanceof WhereToPurchase) {
				WhereToPurchase that = (WhereToPurchase) o;
				return this.__typename.equals(that.__typename)
					&& ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Example: if __typename hashed to 5 and href were null, h = 1000003 ^ 5 = 1000006,
			// then 1000006 * 1000003 = 1000009000018 wraps to -718379950 in int, and the xor with
			// 0 for href leaves -718379950.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (href == null) ? 0 : href.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		/**
		 * Reads __typename and then href from the two indexes of $responseFields.
		 */
		public static final class WhereToPurchaseMapper implements ResponseFieldMapper<WhereToPurchase> {
			@Override
			public WhereToPurchase map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				final String href = reader.readString($responseFields[1]);
				return new WhereToPurchase(__typename, href);
			}
		}
	}

	/**
	 * One subscription offer with the same fields as Ppv, except that its whereToPurchase uses
	 * WhereToPurchase1, so the two offer kinds share no nested type.
	 */
	public static class Subscription {
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("ctaText", "ctaText", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.<ResponseField.Condition>emptyList())
		};

		final String __typename;

		final String ctaText;

		final String ctaSubtext;

		/**
		 * Of type WhereToPurchase1, which compares and hashes on its own, apart from
		 * WhereToPurchase.
		 */
		final WhereToPurchase1 whereToPurchase;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		public Subscription(String __typename, String ctaText,
								String ctaSubtext, WhereToPurchase1 whereToPurchase) {
			// Rejects a null __typename; the texts and the nested object may be null.
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.ctaText = ctaText;
			this.ctaSubtext = ctaSubtext;
			this.whereToPurchase = whereToPurchase;
		}

		public String __typename() {
			return this.__typename;
		}

		public String ctaText() {
			return this.ctaText;
		}

		public String ctaSubtext() {
			return this.ctaSubtext;
		}

		public WhereToPurchase1 whereToPurchase() {
			return this.whereToPurchase;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					writer.writeString($responseFields[1], ctaText);
					writer.writeString($responseFields[2], ctaSubtext);
					// A missing whereToPurchase is written as null.
					writer.writeObject($responseFields[3], whereToPurchase != null ? whereToPurchase.marshaller() : null);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Subscription{"
					+ "__typename=" + __typename + ", "
					+ "ctaText=" + ctaText + ", "
					+ "ctaSubtext=" + ctaSubtext + ", "
					+ "whereToPurchase=" + whereToPurchase
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Subscription) {
				Subscription that = (Subscription) o;
				// Same comparison as Ppv.equals, but the nested objects compare through
				// WhereToPurchase1.equals.
				return this.__typename.equals(that.__typename)
					&& ((this.ctaText == null) ? (that.ctaText == null) : this.ctaText.equals(that.ctaText))
					&& ((this.ctaSubtext == null) ? (that.ctaSubtext == null) : this.ctaSubtext.equals(that.ctaSubtext))
					&& ((this.whereToPurchase == null) ? (that.whereToPurchase == null) : this.whereToPurchase.equals(that.whereToPurchase));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (ctaText == null) ? 0 : ctaText.hashCode();
				h *= 1000003;
				h ^= (ctaSubtext == null) ? 0 : ctaSubtext.hashCode();
				h *= 1000003;
				h ^= (whereToPurchase == null) ? 0 : whereToPurchase.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		/**
		 * Holds the WhereToPurchase1Mapper used for each subscription's whereToPurchase.
		 */
		public static final class SubscriptionMapper implements ResponseFieldMapper<Subscription> {
			final WhereToPurchase1.WhereToPurchase1Mapper whereToPurchase1FieldMapper = new WhereToPurchase1.WhereToPurchase1Mapper();

			@Override
			public Subscription map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				final String ctaText = reader.readString($responseFields[1]);
				final String ctaSubtext = reader.readString($responseFields[2]);
				// The nested object goes to WhereToPurchase1Mapper; a null value stays null.
				final WhereToPurchase1 whereToPurchase = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<WhereToPurchase1>() {
					@Override
					public WhereToPurchase1 read(ResponseReader reader) {
						return whereToPurchase1FieldMapper.map(reader);
					}
				});
				return new Subscription(__typename, ctaText, ctaSubtext, whereToPurchase);
			}
		}
	}

	/**
	 * Same shape as WhereToPurchase, kept as a separate type for the object nested under a
	 * subscription entry.
	 */
	public static class WhereToPurchase1 {
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
		};

		final String __typename;

		final String href;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		/**
		 * Rejects a null __typename; href may be null.
		 */
		public WhereToPurchase1(String __typename, String href) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.href = href;
		}

		public String __typename() {
			return this.__typename;
		}

		public String href() {
			return this.href;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					writer.writeString($responseFields[1], href);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "WhereToPurchase1{"
					+ "__typename=" + __typename + ", "
					+ "href=" + href
					+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			// Mirrors WhereToPurchase: the instanceof test keeps the two types from ever comparing
			// equal to each other.
			if (o instanceof WhereToPurchase1) {
				WhereToPurchase1 that = (WhereToPurchase1) o;
				return this.__typename.equals(that.__typename)
					&& ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (href == null) ? 0 : href.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		/**
		 * Reads __typename and then href, in $responseFields order.
		 */
		public static final class WhereToPurchase1Mapper implements ResponseFieldMapper<WhereToPurchase1> {
			@Override
			public WhereToPurchase1 map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				final String href = reader.readString($responseFields[1]);
				return new WhereToPurchase1(__typename, href);
			}
		}
	}

	/**
	 * Holds the two operation arguments and exposes them twice, as a map through valueMap() and as
	 * a series of writes through marshaller(); both leave out subscriptionProductGroupIds when its
	 * Input is not defined.
	 */
	public static final class Variables extends Operation.Variables {
		private final String id;

		private final Input<List<String>> subscriptionProductGroupIds;

		/**
		 * LinkedHashMap keeps insertion order, so id always comes first; transient keeps the map
		 * out of Java serialization.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

		/**
		 * Package-private; callers go through the GetAssetDetailQuery constructor or Builder,
		 * which check id and the Input wrapper for null first.
		 */
		Variables(String id,
							Input<List<String>> subscriptionProductGroupIds) {
			this.id = id;
			this.subscriptionProductGroupIds = subscriptionProductGroupIds;
			// id goes in unchecked, since the null checks happen in the callers.
			this.valueMap.put("id", id);
			// An absent input is left out of the variables
			if (subscriptionProductGroupIds.defined) {
				// A defined Input holding null still lands here: with id 42 the map becomes
				// {id=42, subscriptionProductGroupIds=null}, while an absent Input leaves just
				// {id=42}.
				this.valueMap.put("subscriptionProductGroupIds", subscriptionProductGroupIds.value);
			}
		}

		public String id() {
			return id;
		}

		/**
		 * Returns the Input wrapper, so callers can tell an absent argument from a defined null.
		 */
		public Input<List<String>> subscriptionProductGroupIds() {
			return subscriptionProductGroupIds;
		}

		@Override
		public Map<String, Object> valueMap() {
			// A read-only view over the same map, so callers cannot add or remove variables.
			return Collections.unmodifiableMap(valueMap);
		}

		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(InputFieldWriter writer) throws IOException {
					// Tagged with CustomType.ID, matching the ID! type declared for $id in
					// QUERY_DOCUMENT.
					writer.writeCustom("id", CustomType.ID, id);
					// Same rule as in the map: an absent Input writes nothing for this key.
					if (subscriptionProductGroupIds.defined) {
						// A defined Input with a null list writes an explicit null; otherwise the
						// ListWriter emits each group id.
						writer.writeList("subscriptionProductGroupIds", subscriptionProductGroupIds.value != null ? new InputFieldWriter.ListWriter() {
							@Override
							public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
								// Each element is written as CustomType.ID, matching the [ID!]
								// type in QUERY_DOCUMENT.
								for (String $item : subscriptionProductGroupIds.value) {
									listItemWriter.writeCustom(CustomType.ID, $item);
								}
							}
						} : null);
					}
				}
			};
		}
	}

	/**
	 * Mutable builder; id must be set before build(), and the group ids stay absent, and so are
	 * left out, unless one of the two setters runs.
	 */
	public static final class Builder {
		private String id;

		/**
		 * Starts absent rather than null, so a build without either setter still passes the
		 * constructor's non-null check and omits the argument.
		 */
		private Input<List<String>> subscriptionProductGroupIds = Input.absent();

		/**
		 * Package-private; instances come from GetAssetDetailQuery.builder().
		 */
		Builder() {
		}

		public GetAssetDetailQuery.Builder id(String id) {
			this.id = id;
			return this;
		}

		public GetAssetDetailQuery.Builder subscriptionProductGroupIds(
				List<String> subscriptionProductGroupIds) {
			// Input.fromNullable marks the argument defined even for a null list, so passing null
			// here sends an explicit null instead of omitting it.
			this.subscriptionProductGroupIds = Input.fromNullable(subscriptionProductGroupIds);
			return this;
		}

		public GetAssetDetailQuery.Builder subscriptionProductGroupIdsInput(
				Input<List<String>> subscriptionProductGroupIds) {
			// Accepts any Input, including Input.absent() to undo an earlier setter call; only a
			// null wrapper is rejected.
			this.subscriptionProductGroupIds = Utils.checkNotNull(subscriptionProductGroupIds, "subscriptionProductGroupIds == null");
			return this;
		}

		public GetAssetDetailQuery build() {
			// Fails before construction when id was never set, with the same message the
			// constructor uses.
			Utils.checkNotNull(id, "id == null");
			return new GetAssetDetailQuery(id, subscriptionProductGroupIds);
		}
	}

	/**
	 * Each call returns a new Builder with no id and absent group ids.
	 */
	public static GetAssetDetailQuery.Builder builder() {
		return new GetAssetDetailQuery.Builder();
	}
}
