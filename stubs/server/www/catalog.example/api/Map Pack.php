{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Map Desert",
     "publisher": "http://images.example//upload//mappack.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "Map Snowfield",
     "publisher": "http://images.example//upload//mappack.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
