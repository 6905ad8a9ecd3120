/*
 * Holds one competition's display and state data as a Serializable CompetitionItem, compared as a
 * value over all eleven constructor properties. equals checks the properties in declaration order,
 * and hashCode folds the same eleven into one Int, so equal objects always share a hash. The
 * nested ImageObject, DorranoCompetitionAction and DorranoProgress values are compared through
 * their own equals, which also compare field by field.
 */
package app.model.rewards

import java.io.Serializable

/**
 * title, image and status implement CompetitionItem; the private properties are read here only by
 * equals, hashCode and toString.
 */
class CompetitionObject(override val title: String,
                              override val image: ImageObject? = null,
                              override val status: String,
                              val id: String,
                              val description: String,
                              val terms: String? = null,
                              private val end_date: String? = null,
                              private val restricted_message: String? = null,
                              private val _action: DorranoCompetitionAction? = null,
                              val progress: DorranoProgress? = null,
                              private val completion_text: String? = null) : Serializable, CompetitionItem {



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionObject) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (status != other.status) return false
        if (id != other.id) return false
        if (description != other.description) return false
        if (terms != other.terms) return false
        if (end_date != other.end_date) return false
        if (restricted_message != other.restricted_message) return false
        if (_action != other._action) return false
        if (progress != other.progress) return false
        if (completion_text != other.completion_text) return false
        return true
    }

    /**
     * Each step multiplies the running result by 31 and adds the next property's hash, using 0 for
     * null. For example, with only title and image, a title hash of 5 and a null image give 31*5+0
     * = 155. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (terms?.hashCode() ?: 0)
        result = 31 * result + (end_date?.hashCode() ?: 0)
        result = 31 * result + (restricted_message?.hashCode() ?: 0)
        result = 31 * result + (_action?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (completion_text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The string includes the private properties too, such as end_date, restricted_message and
        // completion_text.
        return "CompetitionObject(title=$title, image=$image, status=$status, id=$id, description=$description, terms=$terms, end_date=$end_date, restricted_message=$restricted_message, _action=$_action, progress=$progress, completion_text=$completion_text)"
    }
}
