package app.ui.listener

import com.rendalio.misu.entity.MaterialEntity
import com.google.gson.reflect.TypeToken

/**
 * Supplies List<MaterialEntity> as the type argument of TypeToken and adds no members.
 */
class MaterialListToken : TypeToken<List<MaterialEntity>>() {

}
