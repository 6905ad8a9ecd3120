package app.brand

// The brand enum under the name the brand helpers use.
typealias BrandKey = brand.Brand
